/*
 * Describes how a painter is drawn: its alignment, content scale, alpha and an optional color
 * filter, with sizing to the painter's intrinsic size fixed on. create builds a fresh PainterNode
 * from these values. update copies them into an existing node, asking for a new measure only when
 * the size may change and for a redraw every time. equals and hashCode cover the same five fields.
 */
package unnamed;

final class PainterElement extends ElementBinding {
   public final Placeholder painter;
   public final LongCombiner alignment;
   public final ImageSource contentScale;
   public final float alpha;
   public final ColorFilter colorFilter;

   public PainterElement(Placeholder painter, LongCombiner alignment, ImageSource contentScale, float alpha, ColorFilter colorFilter) {
      this.painter = painter;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
   }

   @Override
   public final int hashCode() {
      // 1231 is the hash of the always-true sizeToIntrinsics flag
      int result = (this.painter.hashCode() * 31 + 1231) * 31;
      result = (this.alignment.hashCode() + result) * 31;
      result = (this.contentScale.hashCode() + result) * 31;
      // alpha is mixed in through a float hashing helper. equals matches it with Float.compare, so
      // NaN equals NaN and 0.0 differs from -0.0.
      result = ComposeUtils.hashFloat(this.alpha, result, 31);
      ColorFilter filter = this.colorFilter;
      // A null colorFilter adds 0.
      return result + (filter == null ? 0 : filter.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PainterElement) {
            PainterElement element = (PainterElement) other;
            if (Checks.areEqual(this.painter, element.painter) && Checks.areEqual(this.alignment, element.alignment)
                  && Checks.areEqual(this.contentScale, element.contentScale) && Float.compare(this.alpha, element.alpha) == 0
                  && Checks.areEqual(this.colorFilter, element.colorFilter)) {
               return true;
            }
         }

         return false;
      }
      return true;
   }

   @Override
   public final Emitter create() {
      PainterNode node = new PainterNode();
      node.painter = this.painter;
      node.sizeToIntrinsics = true;
      node.alignment = this.alignment;
      node.contentScale = this.contentScale;
      node.alpha = this.alpha;
      node.colorFilter = this.colorFilter;
      return node;
   }

   @Override
   public final void update(Emitter element) {
      PainterNode node = (PainterNode) element;
      boolean sizeToIntrinsics = node.sizeToIntrinsics;
      Placeholder painter = this.painter;
      // Remeasure is skipped only when the node already sized to intrinsics and the old and new
      // painters report equal intrinsic sizes. For example, swapping in a painter of the same size
      // only redraws, while a painter of a different size also remeasures.
      boolean updateMeasure = !(sizeToIntrinsics && Equality.equal(node.painter.getIntrinsicSize(), painter.getIntrinsicSize()));
      node.painter = painter;
      node.sizeToIntrinsics = true;
      node.alignment = this.alignment;
      node.contentScale = this.contentScale;
      node.alpha = this.alpha;
      node.colorFilter = this.colorFilter;
      if (updateMeasure) {
         CoroutineUtils.invalidateMeasure(node);
      }

      // Drawing is invalidated on every update, since alpha, filter or painter may have changed
      // even when the size did not.
      IdleState.invalidateDraw(node);
   }

   @Override
   public final String toString() {
      return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=true, alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
   }
}
