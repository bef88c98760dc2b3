/*
 * Places children along one axis with a fixed gap, converting the spacing to pixels. It may shift
 * the whole group by an offset when space is left over. A relative arrangement lays children out
 * from the far end in right-to-left direction, and gaps shrink rather than overflow.
 */
package unnamed;

public final class SpacedArrangement implements DirectionalArrangement, SimpleArrangement {
    public final float spacing;
    public final boolean relative;
    public final Logger2 alignment;
    public final float reportedSpacing;

    @Override
    public final float getSpacing() {
        return reportedSpacing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacedArrangement)) {
            return false;
        }
        SpacedArrangement spacedAligned = (SpacedArrangement) obj;
        if (!Dimensions.equal(this.spacing, spacedAligned.spacing) || this.relative != spacedAligned.relative || !FlowUtils.equal(this.alignment, spacedAligned.alignment)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = ((Float.floatToIntBits(this.spacing) * 31) + (this.relative ? 1231 : 1237)) * 31;
        Logger2 alignment = this.alignment;
        return result + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public final void arrange(Dispatcher density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        if (sizes.length != 0) {
            int spacingPx = density.toPx(spacing);
            int index = 0;
            // Only a relative arrangement flips for Rtl; an absolute one keeps left-to-right
            // order.
            boolean reversed = this.relative && layoutDirection == LayoutDirection.Rtl;
            int remaining;
            if (reversed) {
                int length = sizes.length;
                int sizeIndex = 0;
                int gap = 0;
                int outIndex = 0;
                while (sizeIndex < length) {
                    // Each child is placed at the end of the space that remains: with total 100,
                    // sizes 20 and 30 and spacing 10, the positions are 80 and 40 and 40 is left
                    // over.
                    gap = Math.min(spacingPx, outPositions[outIndex] = Math.max(0, totalSize - sizes[sizeIndex]));
                    totalSize = outPositions[outIndex] - gap;
                    sizeIndex++;
                    outIndex++;
                }
                remaining = totalSize + gap;
            } else {
                int occupied = 0;
                int gap = 0;
                int outIndex = 0;
                for (int size : sizes) {
                    // Each child starts after the previous child plus the gap, but is pulled back
                    // so it still ends within totalSize: total 100, sizes 20 and 30 and spacing 10
                    // give positions 0 and 30, with 40 left over.
                    gap = Math.min(spacingPx, totalSize - (outPositions[outIndex] = Math.min(occupied, totalSize - size)) - size);
                    occupied = outPositions[outIndex] + size + gap;
                    outIndex++;
                }
                remaining = totalSize - (occupied - gap);
            }
            if (this.alignment != null && remaining > 0) {
                // Ltr gives an offset of 0 and Rtl gives the whole remainder; reversed layouts
                // then subtract the remainder, so with 40 left a reversed row gets 0 and an
                // absolute Rtl row moves by 40.
                int round = Math.round((1.0F + (layoutDirection == LayoutDirection.Ltr ? -1.0F : 1.0F)) * (remaining / 2.0F));
                if (reversed) {
                    round -= remaining;
                }
                if (round != 0) {
                    int length = outPositions.length;
                    for (; index < length; index++) {
                        outPositions[index] += round;
                    }
                }
            }
        }
    }

    @Override
    public final void arrangeHorizontal(int totalSize, MeasureContext measurables, int[] sizes, int[] dest) {
        // Always uses left-to-right direction and passes the measure context as the density.
        arrange(measurables, totalSize, sizes, LayoutDirection.Ltr, dest);
    }

    public final String toString() {
        return (this.relative ? "" : "Absolute") + "Arrangement#spacedAligned(" + ((Object) Dimensions.format(this.spacing)) + ", " + this.alignment + ')';
    }

    public SpacedArrangement(float spacing, boolean relative, Logger2 alignment) {
        this.spacing = spacing;
        this.relative = relative;
        this.alignment = alignment;
        this.reportedSpacing = spacing;
    }

}
