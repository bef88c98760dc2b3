/*
 * Lays out a row of segment items. The constructor records the largest main-axis size among the
 * children and sets totalSize to that plus spacing, floored at 0. layoutChildren places each child
 * at a start value from offsetTable, moving the offset index forward by that child's span from
 * weights, so children, weights and offsets must line up.
 */
package unnamed;

import java.util.List;

public final class SegmentLayout {
   public final SegmentItem[] children;
   public final List weights;
   public final int count;
   public final int spacing;
   public final int maxChildSize;
   public final int totalSize;
   public final IntArrayHolder offsetTable;

   public SegmentLayout(int count, SegmentItem[] children, IntArrayHolder offsets, List weights, int spacing) {
      int maxSize;
      this.count = count;
      this.children = children;
      this.offsetTable = offsets;
      this.weights = weights;
      this.spacing = spacing;
      int length = children.length;
      int ix = 0;
      maxSize = 0;
      while (ix < length) {
         SegmentItem child = children[ix];
         maxSize = Math.max(maxSize, child.mainAxisSize);
         ix++;
      }
      maxChildSize = maxSize;
      // e.g. largest child 40 with spacing 8 gives 48, with spacing -50 gives -10, floored to 0;
      // no children make the maximum 0.
      int total = maxSize + this.spacing;
      if (total < 0) {
         total = 0;
      }
      this.totalSize = total;
   }

   public final SegmentItem[] layoutChildren(int containerSize, int crossStart, int crossSize) {
      SegmentItem[] items = children;
      // Offsets are indexed by summed span, not child position: spans 2 then 1 make the children
      // read offsets[0] and offsets[2]; weights needs at least one entry per child.
      int[] offsets = (int[])offsetTable.values;
      int offset = 0;
      int ix = 0;
      for (SegmentItem item : items) {
         Object w = weights.get(ix);
         // The span is cast to int, dropping any fraction.
         int weight = (int)((WeightedItem)w).span;
         item.place(containerSize, offsets[offset], crossStart, crossSize, count, offset);
         offset += weight;
         ix++;
      }
      return items;
   }
}
