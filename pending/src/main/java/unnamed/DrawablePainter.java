/*
 * Adapts an Android Drawable to the painter contract. Intrinsic size and an invalidation count are
 * kept in mutable state. onStart attaches a lazily built callback, makes the drawable visible and
 * starts it if it is Animatable, and onFinish and onFailure undo all of this. Alpha, color filter
 * and layout direction are passed straight to the drawable. Each draw resizes the drawable to the
 * scope's size.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class DrawablePainter extends Placeholder implements TransferCallback {
    public final LoadingFlag intrinsicSize;
    public final LazyValue callback;
    public final LoadingFlag invalidateCount;
    public final Drawable drawable;

    public DrawablePainter(Drawable drawable) {
        super();
        drawable.getClass();
        this.drawable = drawable;
        this.invalidateCount = StateFactory.mutableStateOf(0);
        long packedSize;
        // A negative intrinsic width or height, the Drawable value for no intrinsic size, selects
        // the marker value below.
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            // width and height both hold the NaN marker of an unspecified size
            packedSize = 9205357640488583168L;
        } else {
            long packedWidth = Float.floatToRawIntBits((float)drawable.getIntrinsicWidth());
            long packedHeight = Float.floatToRawIntBits((float)drawable.getIntrinsicHeight());
            // Width's float bits go in the upper 32 bits and height's in the lower 32; the mask
            // stops sign extension from overwriting the width. For example, 24x48 packs 0x41C00000
            // and 0x42400000 into 0x41C0000042400000.
            packedSize = (packedWidth << 32) | ((packedHeight) & 0xFFFFFFFFL);
        }
        this.intrinsicSize = StateFactory.mutableStateOf(new PackedSize(packedSize));
        SwitchTask callback = new SwitchTask(5, this);
        this.callback = new LazyValue(callback);
        // Bounds are preset only when both intrinsic sizes exist; otherwise the drawable keeps its
        // bounds until drawIntoScope sets them.
        if (this.drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            this.drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize)this.intrinsicSize.getValue()).packedValue;
    }

    @Override
    public final void onStart() {
        Object value = this.callback.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(((Drawable.Callback)value));
        drawable.setVisible(true, true);
        if((drawable instanceof Animatable)) {
            ((Animatable)drawable).start();
        }
    }

    @Override
    public final boolean setAlpha(float alpha) {
        // Alpha in 0..1 is scaled to 0..255, and out-of-range input is clamped. For example, alpha
        // 2 gives 510, which is clipped to 255.
        int rounded = MathUtils.roundToInt(alpha * 255.0F);
        this.drawable.setAlpha(RangeUtils.clip(rounded, 0, 255));
        return true;
    }

    @Override
    public final boolean setColorFilter(ColorFilterHolder filter) {
        ColorFilter colorFilter;
        // A null holder clears any color filter on the drawable.
        if(filter != null) {
            colorFilter = filter.colorFilter;
            this.drawable.setColorFilter(colorFilter);
        }
        else {
            colorFilter = null;
            this.drawable.setColorFilter(colorFilter);
        }
        return true;
    }

    @Override
    public final void onFinish() {
        // Finishing and failing do the same teardown: the animation stops, the drawable is hidden
        // and its callback is detached.
        this.onFailure();
    }

    @Override
    public final void onFailure() {
        Drawable drawable = this.drawable;
        if((drawable instanceof Animatable)) {
            ((Animatable)drawable).stop();
            drawable.setVisible(false, false);
            drawable.setCallback(null);
        }
        else {
            drawable.setVisible(false, false);
            drawable.setCallback(null);
        }
    }

    @Override
    public final void setLayoutDirection(oz1 direction) {
        direction.getClass();
        int layoutDirection = 0;
        // Ordinal 0 maps to drawable direction 0 and ordinal 1 to 1. Any other ordinal is logged
        // and leaves the drawable's direction untouched.
        switch(direction.ordinal()) {
            case 0: {
                layoutDirection = 0;
                break;
            }
            case 1: {
                layoutDirection = 1;
                break;
            }
            default: {
                Logger2.logUnknownDirection();
                return;
            }
        }
        this.drawable.setLayoutDirection(layoutDirection);
    }

    @Override
    public final void drawIntoScope(g02 scope) {
        NativeCanvas nativeCanvas = scope.a.b.F();
        ((Number)this.invalidateCount.getValue()).intValue();
        // Bounds follow the scope's packed size, rounded to whole pixels, on every draw, so the
        // drawable always fills the current area.
        int width = MathUtils.roundToInt(PackedSize.widthOf(scope.f()));
        int height = MathUtils.roundToInt(PackedSize.heightOf(scope.f()));
        this.drawable.setBounds(0, 0, width, height);
        // restore sits in finally, so the canvas is restored even if draw throws, keeping the
        // saves and restores matched.
        try {
            nativeCanvas.save();
            this.drawable.draw(((xb)nativeCanvas).a);
        }
        finally {
            nativeCanvas.restore();
        }
    }
}
