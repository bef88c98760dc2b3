/*
 * Item that wraps a single ItemSource given at construction.
 */
package unnamed;

public final class ItemHolder extends ItemBase {

    public final ItemSource source;

    public ItemHolder(ItemSource source) {
        this.source = source;
    }
}
