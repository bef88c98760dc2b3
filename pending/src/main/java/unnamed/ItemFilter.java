/*
 * Abstract pair: a test of whether an item source matches, and the resolving of a source into an
 * array of items.
 */
package unnamed;

public abstract class ItemFilter {

	public abstract boolean matches(ItemSource item);

	public abstract ResolvedItem[] resolveItems(ItemSource item);
}
