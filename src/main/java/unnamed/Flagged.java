/*
 * Holds a fixed size plus a mutable dirty flag that starts false.
 */
package unnamed;

public final class Flagged {
   public final int size;
   public boolean dirty;

   public Flagged(int size) {
      this.size = size;
   }
}
