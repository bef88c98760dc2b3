/*
 * Placement callback for a layout pass: it takes the PlacementScope as its argument, places four
 * items relative to the layout width and height, places a fifth when a range is set, and returns
 * VoidResult.INSTANCE.
 */
package unnamed;

public final class ItemPlacementFunction implements Callback {
   public final PlaceableItem backgroundItem;
   public final PlaceableItem overlayItem;
   public final PlaceableItem centerItem;
   public final int totalWidth;
   public final HorizontalInsets insets;
   public final DensityScope density;
   public final int layoutHeight;
   public final int centerInset;
   public final PlaceableItem bottomItem;
   public final PositionLengthRange range;
   public final PlaceableItem rangeItem;
   public final Integer rangeOffset;

   public ItemPlacementFunction(PlaceableItem backgroundItem, PlaceableItem overlayItem, PlaceableItem centerItem, int totalWidth, HorizontalInsets insets, DensityScope density, int layoutHeight, int centerInset, PlaceableItem bottomItem, PositionLengthRange range, PlaceableItem rangeItem, Integer rangeOffset) {
      this.backgroundItem = backgroundItem;
      this.overlayItem = overlayItem;
      this.centerItem = centerItem;
      this.totalWidth = totalWidth;
      this.insets = insets;
      this.density = density;
      this.layoutHeight = layoutHeight;
      this.centerInset = centerInset;
      this.bottomItem = bottomItem;
      this.range = range;
      this.rangeItem = rangeItem;
      this.rangeOffset = rangeOffset;
   }

   @Override
   public final Object map(Object value) {
      PlacementScope scope = (PlacementScope) value;
      // Background and overlay both go to the origin, in that order.
      PlacementScope.place(scope, this.backgroundItem, 0, 0);
      PlacementScope.place(scope, this.overlayItem, 0, 0);
      PlaceableItem center = this.centerItem;
      int width = center.width;
      int freeWidth = totalWidth - width;
      LayoutDirectionScope directionScope = this.density;
      ReadingDirection layoutDirection = directionScope.getLayoutDirection();
      HorizontalInsets insets = this.insets;
      // Center horizontally within the space left between the insets
      int x = (insets.startOffset(directionScope, layoutDirection) + freeWidth - insets.endOffset(directionScope, directionScope.getLayoutDirection())) / 2;
      int height = this.layoutHeight;
      // The center item's top is centerInset above the layout bottom.
      PlacementScope.place(scope, center, x, height - centerInset);
      PlaceableItem bottom = this.bottomItem;
      // The bottom item sits at x 0, flush against the layout's bottom edge.
      PlacementScope.place(scope, bottom, 0, height - bottom.height);
      PositionLengthRange range = this.range;
      if (range != null) {
         int position = range.position;
         // rangeOffset is unboxed here, so it must be non-null whenever range is set; it places
         // rangeItem that far above the bottom, at the range's position.
         Integer offset = this.rangeOffset;
         int y = height - offset.intValue();
         PlacementScope.place(scope, rangeItem, position, y);
      }

      return VoidResult.INSTANCE;
   }
}
