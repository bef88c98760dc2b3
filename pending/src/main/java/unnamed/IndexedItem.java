/*
 * A list item that carries only a fixed integer index.
 */
package unnamed;

public final class IndexedItem extends ListItemBase {

    public final int index;

    public IndexedItem(int index) {
        this.index = index;

    }
}
