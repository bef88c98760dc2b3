/*
 * Holds one mutable, serializable value; toString gives "null" while the value is unset.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
   public Object value;

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
