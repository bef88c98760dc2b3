/*
 * Makes an ItemSource usable in for-each loops; each iterator call starts a new ItemIterator over
 * the source.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {
   public final ItemSource source;

   public IterableWrapper(ItemSource source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      return new ItemIterator(this.source);
   }
}
