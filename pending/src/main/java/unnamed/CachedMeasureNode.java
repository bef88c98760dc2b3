/*
 * Measures one child and, while attached with a positive minimum size read from the MIN_SIZE
 * local, grows the reported box to at least that size in both directions. It also records centring
 * offsets under the WIDTH_LINE and HEIGHT_LINE keys. Intrinsic size queries go straight to
 * ComposeUtils.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CachedMeasureNode extends Emitter implements LocalReader, MeasuringNode {
   public LinkedHashMap alignmentOffsets;

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int size) {
      return ComposeUtils.minWidth(this, scope, child, size);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int size) {
      return ComposeUtils.minHeight(this, scope, child, size);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild child, int size) {
      return ComposeUtils.maxWidth(this, scope, child, size);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild child, int size) {
      return ComposeUtils.maxHeight(this, scope, child, size);
   }

   @Override
   public final MeasureOutcome measure(MeasureScope scope, MeasurableChild child, long constraints) {
      float minSize = ((DpValue)MathUtils.readLocal(this, AlignmentKeys.MIN_SIZE)).value;
      // Negative sizes clamp to zero, while NaN fails the comparison and stays NaN; that turns
      // enforcement off and gives a minPx of 0.
      if (minSize < 0.0F) {
         minSize = 0.0F;
      }

      MeasuredChild measured = child.measure(constraints);
      int zero = 0;
      int enforced;
      if (this.attached && !Float.isNaN(minSize) && DpValue.compare(minSize, 0.0F) > 0) {
         enforced = 1;
      } else {
         enforced = 0;
      }

      int minPx;
      if (!Float.isNaN(minSize)) {
         minPx = scope.roundToPx(minSize);
      } else {
         minPx = 0;
      }

      int width = measured.width;
      if (enforced != 0) {
         width = Math.max(width, minPx);
      }

      int height = measured.height;
      if (enforced != 0) {
         height = Math.max(height, minPx);
      }

      if (enforced != 0) {
         // The map is created on the first enforced pass and then kept, so later passes overwrite
         // the same two entries and hand it to layout.
         LinkedHashMap offsets = this.alignmentOffsets;
         if (offsets == null) {
            offsets = new LinkedHashMap(2);
            this.alignmentOffsets = offsets;
         }

         // Centre the child inside the enlarged box.
         int horizontal = Math.round((float)(minPx - measured.width) / 2.0F);
         // Example: a minPx of 48 and a child width of 30 give an offset of 9; a child wider than
         // minPx gives a negative value, which is stored as 0.
         offsets.put(AlignmentKeys.WIDTH_LINE, horizontal < 0 ? 0 : horizontal);
         int vertical = Math.round((float)(minPx - measured.height) / 2.0F);
         offsets.put(AlignmentKeys.HEIGHT_LINE, vertical >= 0 ? vertical : zero);
      }

      Map currentOffsets = this.alignmentOffsets;
      return scope.layout(width, height, currentOffsets == null ? EmptyMap.INSTANCE : currentOffsets, new PlacementBlock(width, height, measured));
   }
}
