/*
 * ListBase subclass whose constructor always passes 1 to its superclass.
 */
package unnamed;

public final class FixedSizeList extends ListBase {
   public FixedSizeList(Object value) {
      super(1);
   }
}
