/*
 * Composable body that draws a surface using the theme's shape, a container color from the color
 * scheme and an optional border. It fills the surface with a remembered SurfaceContent built from
 * the selection state, border width, both actions, shape, label and duration. The composer and the
 * change bits arrive as the two untyped arguments.
 */
package unnamed;

public final class AnimatedSurface implements FoldOperation {
   public final boolean enabled;
   public final boolean selected;
   public final float borderWidth;
   public final ActionSupplier leadingAction;
   public final ActionSupplier trailingAction;
   public final Placeholder shape;
   public final String label;
   public final long duration;

   public AnimatedSurface(boolean enabled, boolean selected, float borderWidth, ActionSupplier leadingAction, ActionSupplier trailingAction, Placeholder shape, String label, long duration) {
      this.enabled = enabled;
      this.selected = selected;
      this.borderWidth = borderWidth;
      this.leadingAction = leadingAction;
      this.trailingAction = trailingAction;
      this.shape = shape;
      this.label = label;
      this.duration = duration;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ParcelWriter composer = (ParcelWriter)first;
      int changed = (Integer)second;
      // When this check fails, the else branch calls composer.R() and nothing is drawn.
      if (composer.O(changed & 1, (changed & 3) != 2)) {
         CornerShape cornerShape = ((ThemeHolder)composer.j(ThemeLocal.a)).d;
         ColorKey colorKey = ColorLocals.a;
         long containerColor = ((ColorScheme)composer.j(colorKey)).p;
         BorderStroke border;
         // A disabled surface gets no border. An enabled one gets the border that withAlpha builds
         // at alpha 1.0 from the scheme's A color.
         if (!this.enabled) {
            composer.W(510684570);
            composer.p(false);
            border = null;
         } else {
            composer.W(-814809928);
            border = CollectionUtils2.withAlpha(1.0F, ((ColorScheme) composer.j(colorKey)).A);
            composer.p(false);
         }

         SurfaceKt.surface(null, cornerShape, containerColor, 0L, 0.0F, 0.0F, border, ComposableLambdas.remember(1259571614, new SurfaceContent(this.selected, this.borderWidth, this.leadingAction, this.trailingAction, this.shape, this.label, this.duration), composer), composer, 12582912, 57);
      } else {
         composer.R();
      }

      return Unit.a;
   }
}
