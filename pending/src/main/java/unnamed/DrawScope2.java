/*
 * Contract for a drawing surface: it exposes layout direction, size and center, and draw calls for
 * images, arcs, circles, lines, ovals, paths, rects and segments. Colors, offsets and sizes are
 * passed as long values. Some calls take a ShapeSpec and others an int mode for the remaining
 * style choice.
 */
package unnamed;

public interface DrawScope2 extends Dispatcher {
    FormattedMessage message();

    LayoutDirection getLayoutDirection();

    long getSize();

    long getCenter();

    void drawImage(ImageBitmap image, long offset, long size, long dstSize, float alpha, ColorFilterValue colorFilter, int mode);

    void drawArcValue(long color, float startAngle, float sweepAngle, long topLeft, long size, ShapeSpec spec);

    void drawCircle(long color, long first, long second, float width, int mode);

    void drawLine(DrawStyle brush, long start, long end, float width, ShapeSpec spec);

    void drawOval(long color, long topLeft, long size, long radius, ShapeSpec spec);

    void drawPath(PathHolder path, long color, ShapeSpec spec);

    void drawRectInfo(long color, float radius, long center, ShapeSpec spec);

    void drawSegment(long color, long start, long end, float width, int mode);

    void drawStyle(PathHolder path, DrawStyle brush, float alpha, ShapeSpec spec, int mode);

}
