/*
 * Entry iterator over a flat table where each key is followed directly by its value.
 */
package unnamed;

public final class MapEntryIterator extends MapIterator {
    public final MapStorage map;

    public MapEntryIterator(final MapStorage map) {
        this.map = map;
    }

    @Override
    public final Object next() {
        // Reads the pair at index and index+1, then advances by 2; index 4 yields the entry from
        // slots 4 and 5.
        final Object[] table = this.table;
        final int index = this.index;
        this.index = index + 2;
        return new MapEntry(this.map, table[index], table[index + 1]);
    }
}
