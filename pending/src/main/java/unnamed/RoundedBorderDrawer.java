/*
 * Draw callback that paints a rounded rectangle with one brush, using a size packed as two floats
 * (width in the high 32 bits, height in the low). It takes one of three paths: the full rectangle
 * when drawBorder is set, a clipped full rectangle when the width is below radius, or otherwise a
 * shrunk rectangle using topLeft, cornerSize and outline.
 */
package unnamed;

public final class RoundedBorderDrawer implements Callback {

    public final boolean drawBorder;
    public final BrushSource brush;
    public final long packedSize;
    /**
     * Compared with the width to choose a path, then used to shrink the size on the last path.
     */
    public final float radius;
    public final float inset;
    public final long topLeft;
    public final long cornerSize;
    public final StrokeStyle outline;

    public RoundedBorderDrawer(final boolean drawBorder, final ColorBrush brush, final long packedSize, final float radius, final float inset, final long topLeft, final long cornerSize, final StrokeStyle outline) {
        this.drawBorder = drawBorder;
        this.brush = brush;
        this.packedSize = packedSize;
        this.radius = radius;
        this.inset = inset;
        this.topLeft = topLeft;
        this.cornerSize = cornerSize;
        this.outline = outline;
    }

    @Override
    public final Object invoke(final Object o) {
        final CanvasScope scope = (CanvasScope)o;
        scope.prepare();
        final CanvasContext context = scope.context;
        final boolean drawBorder = this.drawBorder;
        final BrushSource brush = this.brush;
        final long packedSize = this.packedSize;
        if (drawBorder) {
            DrawHelpers.drawRoundRect(scope, brush, 0L, 0L, packedSize, null, 246);
        }
        else {
            // Takes the width from the high half; width 10 with radius 12 takes the clipped path.
            final float width = Float.intBitsToFloat((int)(packedSize >> 32));
            final float radius = this.radius;
            if (width < radius) {
                // Clip to the bounds shrunk by the inset before drawing.
                final float canvasWidth = Float.intBitsToFloat((int)(context.transform.getSize() >> 32));
                final float inset = this.inset;
                final float right = canvasWidth - inset;
                final float bottom = Float.intBitsToFloat((int)(context.transform.getSize() & 0xFFFFFFFFL)) - inset;
                final DrawTransform transform = context.transform;
                final long l = transform.getSize();
                // The canvas is saved before the clip, and the finally block calls restoreSize
                // with the size read beforehand even if drawing throws.
                transform.canvas().save();
                try {
                    ((DrawTransform)((DrawHolder)transform.holder).target).canvas().clipRect(inset, inset, right, bottom, 0);
                    DrawHelpers.drawRoundRect(scope, brush, 0L, 0L, packedSize, null, 246);
                }
                finally {
                    ResponseBuilder.restoreSize(transform, l);
                }
            }
            else {
                // Shrinks the size by radius, then draws with the stored topLeft, cornerSize and
                // outline and with mask 208 instead of 246.
                final long shrunk = UaHelper.shrink(radius, packedSize);
                DrawHelpers.drawRoundRect(scope, brush, this.topLeft, this.cornerSize, shrunk, this.outline, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
