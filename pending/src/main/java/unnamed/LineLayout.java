/*
 * Builds the layout of one line of items placed across fixed slots. getLine fetches a line's spans
 * from the line provider and walks them left to right, keeping a running slot offset. For each
 * item, childConstraints computes a fixed width covering its slots before the factory creates the
 * item. Both slot fields hold the same IntArrayHolder, whose sizes and offsets arrays are indexed
 * by slot.
 */
package unnamed;

import java.util.List;

public final class LineLayout {
    public final IntArrayHolder slots;
    public final IntArrayHolder slotSizes;
    public final int itemCount;
    public final int spacing;
    public final SegmentFactory factory;
    public final LineProvider lineProvider;

    public LineLayout(IntArrayHolder lazyIntArrayTransform, int i, int i2, SegmentFactory segmentFactory, LineProvider lineProvider) {
        this.slots = lazyIntArrayTransform;
        this.slotSizes = lazyIntArrayTransform;
        this.itemCount = i;
        this.spacing = i2;
        this.factory = segmentFactory;
        this.lineProvider = lineProvider;
    }

    /**
     * Width for i2 slots starting at slot i: one slot uses its own size; otherwise it is the last
     * slot's offset plus its size, minus the first slot's offset, so gaps between slots are
     * included. Example: offsets {0,110,220}, sizes {100,100,100}, i=0, i2=3 gives 220+100-0=320.
     * Returns constraints with equal min and max width and a height from 0 to unbounded.
     */
    public final long childConstraints(int i, int i2) {
        int[] iArr = (int[]) this.slotSizes.sizes;
        if (i2 == 1) {
            i2 = iArr[i];
        } else {
            int i3 = (i + i2) - 1;
            int[] iArr2 = (int[]) this.slotSizes.offsets;
            i2 = (iArr[i3] + iArr2[i3]) - iArr2[i];
        }
        if (i2 < 0) {
            i2 = 0;
        }
        if (i2 < 0) {
            Checks.throwIllegalArgument("width must be >= 0");
        }
        return ConstraintsFactory.create(i2, i2, 0, Integer.MAX_VALUE);
    }

    public final SegmentLayout getLine(int i) {
        LineInfo lineInfo = this.lineProvider.lineAt(i);
        int i2 = lineInfo.firstIndex;
        int size = lineInfo.spans.size();
        // Spacing goes after a line only when it is non-empty and does not end at the last item.
        // Example: itemCount 10, a line starting at 8 with 2 spans gives 8+2==10, so spacing 0.
        int i3 = ((size == 0 || i2 + size == this.itemCount) ? 0 : 1) != 0 ? this.spacing : 0;
        SegmentItem[] segmentItemArr = new SegmentItem[size];
        int offset = 0;
        for (int i4 = 0; i4 < size; i4++) {
            List spans = lineInfo.spans;
            int span = (int) ((WeightedItem) spans.get(i4)).packedSpan;
            long constraints = childConstraints(offset, span);
            // The item index is the line's first index plus its position; the offset then advances
            // by the span, so the next item starts in the slot right after it.
            SegmentItem item = this.factory.create(i2 + i4, constraints, offset, span, i3);
            offset += span;
            segmentItemArr[i4] = item;
        }
        return new SegmentLayout(i, segmentItemArr, this.slots, lineInfo.spans, i3);
    }
}
