/*
 * Layout node that insets its single child by the padding in paddingValues. measure resolves the
 * four sides for the current layout direction and shrinks the incoming constraints by the total
 * inset. It then measures the child and grows the child's size back by the inset, clamped to the
 * original constraints. Intrinsic sizes are delegated to shared helpers, and paddingValues must be
 * set before measure runs.
 */
package unnamed;

public final class PaddingElement extends Emitter implements MeasureModifier {
   public PaddingValues paddingValues;

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, Measurable measurable, int height) {
      return ComposeUtils.minIntrinsicWidth(this, measureScope, measurable, height);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, Measurable measurable, int height) {
      return ComposeUtils.maxIntrinsicWidth(this, measureScope, measurable, height);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, Measurable measurable, int width) {
      return ComposeUtils.minIntrinsicHeight(this, measureScope, measurable, width);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, Measurable measurable, int width) {
      return ComposeUtils.maxIntrinsicHeight(this, measureScope, measurable, width);
   }

   @Override
   public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
      float left = this.paddingValues.calculateLeftPadding(measureScope.getLayoutDirection());
      float top = this.paddingValues.calculateTopPadding();
      float right = this.paddingValues.calculateRightPadding(measureScope.getLayoutDirection());
      float bottom = this.paddingValues.calculateBottomPadding();
      // The 0/1 flags are combined with bitwise AND, so the requirement fails if any one side is
      // negative; zero padding on a side is allowed.
      if (((Dimensions.compare(left, 0.0F) >= 0 ? 1 : 0) & (Dimensions.compare(top, 0.0F) >= 0 ? 1 : 0)
            & (Dimensions.compare(right, 0.0F) >= 0 ? 1 : 0) & (Dimensions.compare(bottom, 0.0F) >= 0 ? 1 : 0)) == 0) {
         ComposeChecks.requirementFailed("Padding must be non-negative");
      }

      int startPx = measureScope.roundToPx(left);
      // Each side is rounded to whole pixels on its own and then summed, so the horizontal total
      // is startPx plus the rounded right side.
      int horizontalPx = measureScope.roundToPx(right) + startPx;
      int topPx = measureScope.roundToPx(top);
      int verticalPx = measureScope.roundToPx(bottom) + topPx;
      Placeable placeable = measurable.measure(Constraints.offset(constraints, -horizontalPx, -verticalPx));
      // For example, a child 100px wide with 16px on each side gives 132, which is then clamped
      // into the width range the constraints allow.
      int width = Constraints.constrainWidth(placeable.width + horizontalPx, constraints);
      int height = Constraints.constrainHeight(placeable.height + verticalPx, constraints);
      PlacementBlock block = new PlacementBlock(placeable, startPx, topPx, 2);
      return measureScope.layout(width, height, Maps.EMPTY, block);
   }
}
