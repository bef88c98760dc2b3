// Stands in for the draw lambda of Compose material3's RadioButton: a ring of the dot colour and,
// when the animated dot radius is above 0, the filled dot. It draws on an android.graphics.Canvas
// (dp taken at the canvas density, 1 px per dp without one).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class RadioDotPainter implements Mapper {
    public final AnimatedState color;
    public final int kind;
    public final AnimatedState dotRadius;

    public RadioDotPainter(AnimatedState color, int kind, AnimatedState dotRadius) {
        this.color = color;
        this.kind = kind;
        this.dotRadius = dotRadius;
    }

    @Override
    public Object map(Object input) {
        Canvas canvas = (Canvas) input;
        float dp = canvas.getDensity() > 0 ? canvas.getDensity() / 160.0F : 1.0F;
        float stroke = 2.0F * dp;
        float cx = canvas.getWidth() / 2.0F;
        float cy = canvas.getHeight() / 2.0F;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(((ColorValue) this.color.getValue()).value));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The ring sits inside the 20 dp icon: radius 10 dp less half the stroke.
        canvas.drawCircle(cx, cy, 10.0F * dp - stroke / 2.0F, paint);
        float dot = ((Float) this.dotRadius.getValue()).floatValue() * dp;
        if (dot > 0.0F) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, dot - stroke / 2.0F, paint);
        }
        return kotlin.Unit.INSTANCE;
    }
}
