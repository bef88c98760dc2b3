/*
 * Holds defaultSize, which the static initializer sets to 200 after calling ArrayCopy.check(16,
 * 8).
 */
package unnamed;

public abstract class SizeConstants {
   public static final float defaultSize;

   static {
      ArrayCopy.check(16.0F, 8.0F);
      defaultSize = 200.0F;
   }
}
