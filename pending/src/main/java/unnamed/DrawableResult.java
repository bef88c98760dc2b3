/*
 * Holds, in final fields, one finished image load: the drawable, the request that produced it, the
 * data source, an optional sampled-size extra and key, and two flags. equals compares every field,
 * and hashCode folds the same fields, so equal results hash alike.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResult extends ImageResult {
   public final Drawable drawable;
   public final ImageRequest request;
   public final DataSource dataSource;
   public final ExtrasKey sampledPreviewSize;
   public final String key;
   public final boolean isSampled;
   public final boolean isPlaceholderCached;

   public DrawableResult(Drawable drawable, ImageRequest request, DataSource dataSource, ExtrasKey sampledPreviewSize, String key, boolean isSampled, boolean isPlaceholderCached) {
      this.drawable = drawable;
      this.request = request;
      this.dataSource = dataSource;
      this.sampledPreviewSize = sampledPreviewSize;
      this.key = key;
      this.isSampled = isSampled;
      this.isPlaceholderCached = isPlaceholderCached;
   }

   @Override
   public final ImageRequest getRequest() {
      return this.request;
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier fold over the fields. sampledPreviewSize and key may be null and then add
      // 0, but drawable, request and dataSource must be non-null or this throws.
      int result = this.drawable.hashCode() * 31;
      result = (this.request.hashCode() + result) * 31;
      result = (this.dataSource.hashCode() + result) * 31;
      result = (result + (this.sampledPreviewSize != null ? this.sampledPreviewSize.hashCode() : 0)) * 31;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      result = (result + (this.key != null ? this.key.hashCode() : 0)) * 31 + (this.isSampled ? 1231 : 1237);
      return result * 31 + (this.isPlaceholderCached ? 1231 : 1237);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof DrawableResult) {
         DrawableResult result = (DrawableResult) other;
         // dataSource is compared with == rather than areEqual, so two results match only when
         // they share the same dataSource instance.
         if (Checks.areEqual(this.drawable, result.drawable) && Checks.areEqual(this.request, result.request)
               && this.dataSource == result.dataSource && Checks.areEqual(this.sampledPreviewSize, result.sampledPreviewSize)
               && Checks.areEqual(this.key, result.key) && this.isSampled == result.isSampled
               && this.isPlaceholderCached == result.isPlaceholderCached) {
            return true;
         }
      }
      return false;
   }
}
