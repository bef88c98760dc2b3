/*
 * Stateless singleton with an identity check, then a type check, then comparisons of constants
 * only. Its hash is computed from a fixed array of constants, so every instance gets the same hash
 * code.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultOptions {
   public static final DefaultOptions INSTANCE = new DefaultOptions();

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof DefaultOptions)) {
         return false;
      }
      // These calls compare constants, not fields, so their outcome is the same for every
      // DefaultOptions argument.
      return ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null)
            && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
   }
}
