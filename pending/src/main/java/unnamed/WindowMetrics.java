/*
 * Value class pairing window bounds with a display density; the Rect constructor wraps the
 * rectangle in a WindowBounds first.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
   public final float density;
   public final WindowBounds bounds;

   public WindowMetrics(WindowBounds bounds, float density) {
      this.bounds = bounds;
      this.density = density;
   }

   public WindowMetrics(Rect rect, float density) {
      this(new WindowBounds(rect), density);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Requires the exact class, so subclasses and null never match; after that, density is
         // compared with ==.
         if (!WindowMetrics.class.equals(otherClass)) {
            return false;
         } else {
            if (!Utils.areEqual(this.bounds, ((WindowMetrics)other).bounds)) {
               return false;
            } else {
               return this.density == ((WindowMetrics)other).density;
            }
         }
      }
   }

   public int hashCode() {
      // Adds the density bits to 31 times the bounds hash, so bounds must be non-null here.
      return Float.floatToIntBits(this.density) + this.bounds.hashCode() * 31;
   }

   public String toString() {
      return StringBuilders.appendAndFinish(new StringBuilder("WindowMetrics(_bounds=").append(this.bounds).append(", density="), this.density, ')');
   }
}
