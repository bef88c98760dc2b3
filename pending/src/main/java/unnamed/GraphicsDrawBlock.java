/*
 * Draw callback that first draws the scope's existing content and then a styled shape from the
 * stored style, two colors and shape, returning the unit result.
 */
package unnamed;

public final class GraphicsDrawBlock implements Mapper {

   public final DrawStyle style;
   public final long color1;
   public final long color2;
   public final ShapeSpec shape;

   public GraphicsDrawBlock(DrawStyleSource style, long color1, long color2, ShapeSpec shape) {
      this.style = style;
      this.color1 = color1;
      this.color2 = color2;
      this.shape = shape;
   }

   @Override
   public final Object map(Object value) {
      DrawingTarget drawScope = (DrawingTarget) value;
      // Content is drawn before the styled shape, so the shape is painted over it.
      drawScope.drawContent();
      ComposeUtils.drawStyled(drawScope, this.style, this.color1, this.color2, 0.0F, this.shape, 104);
      return UnitResult.INSTANCE;
   }
}
