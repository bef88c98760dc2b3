// Stands in for Compose foundation's Canvas(modifier, onDraw) as the ParcelWriter composables call
// it: a plain view (emitted through Composer, the composer of the stand-in UI) whose onDraw hands
// its android.graphics.Canvas to the draw block (e.g. RadioDotPainter). From the modifier it takes
// the last fixed size (dp) and the padding around it, and a selectable element's click.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public final class CanvasHelper {
    private CanvasHelper() {
    }

    public static void drawCanvas(int changed, Mapper onDraw, ParcelWriter composer, CoroutineContextLike modifier) {
        Composer c = (Composer) composer;
        DrawView view = (DrawView) ComposeWidgets.startNode(-1808, DrawView::new, c);
        float density = c.context.getResources().getDisplayMetrics().density;
        float[] size = {Float.NaN, 0.0F};
        Interactions.Selectable[] selectable = {null};
        walk(modifier, size, selectable);
        // The padding (outer) surrounds the fixed size: the view is both, drawn over its whole area.
        int px = Float.isNaN(size[0]) ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round((size[0] + 2.0F * size[1]) * density);
        if (view.getLayoutParams() == null || view.getLayoutParams().width != px) {
            view.setLayoutParams(new ViewGroup.LayoutParams(px, px));
        }
        Interactions.Selectable click = selectable[0];
        if (click != null && click.onClick != null) {
            view.setOnClickListener(v -> click.click());
            view.setClickable(click.enabled);
        }
        else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        if (view.onDraw != onDraw) {
            view.onDraw = onDraw;
            view.invalidate();
        }
        ComposeWidgets.endNode(c);
    }

    /** Collects, outer first, the fixed size and the padding (summed) and the selectable element. */
    static void walk(CoroutineContextLike modifier, float[] size, Interactions.Selectable[] selectable) {
        if (modifier instanceof CombinedModifier) {
            walk(((CombinedModifier) modifier).outer, size, selectable);
            walk(((CombinedModifier) modifier).inner, size, selectable);
        }
        else if (modifier instanceof Sizing.Size && !Float.isNaN(((Sizing.Size) modifier).width)) {
            size[0] = ((Sizing.Size) modifier).width;
        }
        else if (modifier instanceof UiHelpers.Padding) {
            size[1] += ((UiHelpers.Padding) modifier).all;
        }
        else if (modifier instanceof Interactions.Selectable) {
            selectable[0] = (Interactions.Selectable) modifier;
        }
    }

    /** The canvas view: draws through the block. */
    static final class DrawView extends View {
        Mapper onDraw;

        DrawView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (this.onDraw != null) {
                this.onDraw.map(canvas);
            }
        }
    }
}
