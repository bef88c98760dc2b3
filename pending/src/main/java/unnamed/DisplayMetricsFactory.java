/*
 * Supplies an image size taken from the screen: the larger of the display's pixel width and
 * height. Equality and hashing go only through the held Context, so two factories built on the
 * same Context compare equal.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayMetricsFactory implements ImageFactory {
   public final Context context;

   public DisplayMetricsFactory(Context context) {
      this.context = context;
   }

   @Override
   public final Object calculateIntrinsicSize(ThumbnailContinuation requestContinuation) {
      DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
      // Rotation does not change the result, since width and height only swap; e.g. 1080x2400 and
      // 2400x1080 both give 2400.
      int defaultSize = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
      PixelSize intrinsicSize = new PixelSize(defaultSize);
      // The same size object fills both slots of the result.
      return new SizedResult(intrinsicSize, intrinsicSize);
   }

   @Override
   public final int hashCode() {
      return this.context.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof DisplayMetricsFactory) {
         Context otherContext = ((DisplayMetricsFactory) other).context;
         if (Checks.areEqual(this.context, otherContext)) {
            return true;
         }
      }
      return false;
   }
}
