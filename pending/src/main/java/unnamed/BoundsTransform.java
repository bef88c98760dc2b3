/*
 * Converts positions between a TextLayout and two node coordinate spaces, and answers hit
 * questions against the text. Each position is a long packing two floats: x in the high 32 bits
 * and y in the low 32 bits. clamp first forces a point inside the visible bounds, mapForward moves
 * it into the layout's space, and toIndex and contains query the layout with the result. The from
 * field starts null and is meant to be set later; until from and to are both attached, the mapping
 * methods return positions unchanged and clamp uses Rect2.Zero.
 */
package unnamed;

public final class BoundsTransform {
    public final TextLayout grid;
    /**
     * Mutable and null after construction; while it is null or detached, clamp collapses points
     * onto Rect2.Zero and both mapping methods return their input unchanged.
     */
    public NodeCoordinates from;
    public NodeCoordinates to;

    public BoundsTransform(TextLayout textLayout, NodeCoordinates target) {
        this.grid = textLayout;
        this.from = null;
        this.to = target;
    }

    /**
     * Clamps x to [left, right] and y to [top, bottom] of the visible box, e.g. with left 0 and
     * right 100, x 150 becomes 100 and x -5 becomes 0. A NaN coordinate fails both comparisons and
     * passes through as NaN.
     */
    public final long clamp(long position) {
        NodeCoordinates source = this.from;
        // The box stays Rect2.Zero when from is null, detached, or when to is null; only an
        // attached from with a non-null to gives to.boundingBoxOf(from, true).
        Rect2 bounds = Rect2.Zero;
        if (source != null) {
            Rect2 visible;
            if (source.isAttached()) {
                NodeCoordinates target = this.to;
                if (target != null) {
                    visible = target.boundingBoxOf(source, true);
                } else {
                    visible = null;
                }
            } else {
                visible = bounds;
            }
            if (visible != null) {
                bounds = visible;
            }
        }
        float horizontal = bounds.left;
        int intBits = (int) (position >> 32);
        if (!(Float.intBitsToFloat(intBits) < horizontal)) {
            horizontal = bounds.right;
            if (!(Float.intBitsToFloat(intBits) > horizontal)) {
                horizontal = Float.intBitsToFloat(intBits);
            }
        }
        float vertical = bounds.top;
        // The 0xFFFFFFFF mask keeps just the low 32 bits, the y float, without sign extension from
        // the high half.
        int intBits2 = (int) (position & 4294967295L);
        if (!(Float.intBitsToFloat(intBits2) < vertical)) {
            vertical = bounds.bottom;
            if (!(Float.intBitsToFloat(intBits2) > vertical)) {
                vertical = Float.intBitsToFloat(intBits2);
            }
        }
        // Repacks the clamped pair; the y bits are masked so a negative float's sign extension
        // cannot overwrite the x half.
        return (((long) Float.floatToRawIntBits(horizontal)) << 32) | (((long) Float.floatToRawIntBits(vertical)) & 4294967295L);
    }

    /**
     * Pass clampFirst so that points outside the visible area map to the nearest edge instead of
     * an offset beyond it.
     */
    public final int toIndex(long position, boolean clampFirst) {
        if (clampFirst) {
            position = clamp(position);
        }
        return this.grid.multiParagraph.offsetForPosition(mapForward(position));
    }

    /**
     * Always clamps first, then finds the line at the mapped y and checks that the mapped x lies
     * between that line's left and right edges, both ends inclusive.
     */
    public final boolean contains(long position) {
        long mapped = mapForward(clamp(position));
        TextLayout textLayout = this.grid;
        int line = textLayout.multiParagraph.lineForVerticalPosition(Float.intBitsToFloat((int) (mapped & 4294967295L)));
        int intBits = (int) (mapped >> 32);
        return Float.intBitsToFloat(intBits) >= textLayout.lineLeft(line) && Float.intBitsToFloat(intBits) <= textLayout.lineRight(line);
    }

    /**
     * Goes through from.positionOf(to, position) only when both coordinates are non-null and
     * attached; in any other state the position comes back as given.
     */
    public final long mapForward(long position) {
        NodeCoordinates source = this.from;
        NodeCoordinates attachedTarget = null;
        NodeCoordinates attachedSource = source;
        if (source != null) {
            if (!source.isAttached()) {
                attachedSource = null;
            }
            if (attachedSource != null) {
                NodeCoordinates target = this.to;
                if (target != null) {
                    if (target.isAttached()) {
                        attachedTarget = target;
                    }
                    if (attachedTarget != null) {
                        return attachedSource.positionOf(attachedTarget, position);
                    }
                }
            }
        }
        return position;
    }

    /**
     * Same guards as mapForward, but asks to.positionOf(from, position), the opposite direction;
     * with both attached, mapping one way and then the other is meant to round-trip.
     */
    public final long mapBackward(long position) {
        NodeCoordinates source = this.from;
        NodeCoordinates attachedTarget = null;
        NodeCoordinates attachedSource = source;
        if (source != null) {
            if (!source.isAttached()) {
                attachedSource = null;
            }
            if (attachedSource != null) {
                NodeCoordinates target = this.to;
                if (target != null) {
                    if (target.isAttached()) {
                        attachedTarget = target;
                    }
                    if (attachedTarget != null) {
                        return attachedTarget.positionOf(attachedSource, position);
                    }
                }
            }
        }
        return position;
    }
}
