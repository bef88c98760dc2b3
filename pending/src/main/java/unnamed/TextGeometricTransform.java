/*
 * Holds a value pair of horizontal scale and skew for text, with an identity instance that has
 * scale 1 and no skew. equals, hashCode and toString all use both fields.
 */
package unnamed;

public final class TextGeometricTransform {

   public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0F, 0.0F);
   public final float scaleX;
   public final float skewX;

   public TextGeometricTransform(float scaleX, float skewX) {
      this.scaleX = scaleX;
      this.skewX = skewX;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextGeometricTransform)) {
         return false;
      } else {
         TextGeometricTransform transform = (TextGeometricTransform)other;
         float otherScaleX = transform.scaleX;
         // Both fields are compared with primitive float equality.
         if (this.scaleX == otherScaleX && this.skewX == transform.skewX) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int scaleBits = Float.floatToIntBits(this.scaleX);
      int skewBits = Float.floatToIntBits(this.skewX);
      // Combines the raw bit patterns of both floats, with scale weighted by 31.
      return skewBits + scaleBits * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TextGeometricTransform(scaleX=");
      builder.append(this.scaleX);
      builder.append(", skewX=");
      // Closes the text with a parenthesis after the skew value.
      return Exceptions.appendFloatChar(builder, this.skewX, ')');
   }
}
