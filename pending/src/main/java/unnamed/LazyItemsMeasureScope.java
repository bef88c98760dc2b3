/*
 * Measures items of a lazy layout by composing each item index on first request and caching the
 * resulting measurables per index. getItems asks the item provider for the key and content type at
 * an index, has the content factory build the content from those, and hands that content with its
 * key to the compose scope. All density, unit-conversion and layout members of LayoutScope forward
 * unchanged to the same compose scope. As a result, conversions and composition share one source
 * of density and layout direction.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LazyItemsMeasureScope implements LayoutScope {
    public final ItemContentFactory itemContentFactory;
    public final ItemComposeScope composeScope;
    public final ItemProvider itemProvider;
    public final IntKeyMap placeablesCache;

    public LazyItemsMeasureScope(ItemContentFactory itemContentFactory, ItemComposeScope composeScope) {
        this.itemContentFactory = itemContentFactory;
        this.composeScope = composeScope;
        // The provider is fetched once through the factory's supplier and kept. Later calls use
        // that instance, not a fresh one from the supplier.
        this.itemProvider = (ItemProvider) itemContentFactory.itemProviderSupplier.invoke();
        LayoutInit.ensureInitialized();
        // The cache belongs to this scope alone and lives as long as it does.
        this.placeablesCache = new IntKeyMap();
    }

    /**
     * Returns the measurables for item index i, composing them only on the first request for that
     * index.
     */
    public final List getItems(int i) {
        IntKeyMap cache = this.placeablesCache;
        List cached = (List) cache.get(i);
        // A null lookup counts as a miss. If compose ever returned null for an index, that index
        // would be composed again on every call.
        if (cached != null) {
            return cached;
        }
        ItemProvider provider = this.itemProvider;
        Object key = provider.getKey(i);
        Object contentType = provider.getContentType(i);
        ItemContentFactory factory = this.itemContentFactory;

        // Key, index and content type together select the content to compose. The key is also
        // passed to compose so the composition can be identified by it.
        FoldOperation content = factory.getContent(key, i, contentType);
        List measurables = this.composeScope.compose(content, key);
        // The entry is stored under the index alone. A later call with the same index returns this
        // list without consulting the provider's key again.
        cache.set(i, measurables);
        return measurables;
    }

    /**
     * This and every LayoutScope member below pass their arguments straight to composeScope and
     * return its answer unchanged.
     */
    @Override // unnamed.LayoutScope
    public final float getDensity() {
        return this.composeScope.getDensity();
    }

    @Override // unnamed.LayoutScope
    public final float getFontScale() {
        return this.composeScope.getFontScale();
    }

    @Override // unnamed.LayoutScope
    public final Direction getLayoutDirection() {
        return this.composeScope.getLayoutDirection();
    }

    @Override // unnamed.LayoutScope
    public final boolean isLookingAhead() {
        return this.composeScope.isLookingAhead();
    }

    @Override // unnamed.LayoutScope
    public final LayoutResult layoutWithRulers(int width, int height, Map map, Mapper rulers, Mapper placementBlock) {
        return this.composeScope.layoutWithRulers(width, height, map, rulers, placementBlock);
    }

    @Override // unnamed.LayoutScope
    public final LayoutResult layout(int width, int height, Map map, Mapper placementBlock) {
        return this.composeScope.layout(width, height, map, placementBlock);
    }

    @Override // unnamed.LayoutScope
    public final int roundToPx(float f) {
        return this.composeScope.roundToPx(f);
    }

    @Override // unnamed.LayoutScope
    public final long toDpSize(long j) {
        return this.composeScope.toDpSize(j);
    }

    @Override // unnamed.LayoutScope
    public final long toSp(float f) {
        return this.composeScope.toSp(f);
    }

    @Override // unnamed.LayoutScope
    public final float toPxFromDp(float f) {
        return this.composeScope.toPxFromDp(f);
    }

    @Override // unnamed.LayoutScope
    public final float toDp(long j) {
        return this.composeScope.toDp(j);
    }

    @Override // unnamed.LayoutScope
    public final float toDpFromIntPx(int i) {
        return this.composeScope.toDpFromIntPx(i);
    }

    @Override // unnamed.LayoutScope
    public final float toPx(long j) {
        return this.composeScope.toPx(j);
    }

    @Override // unnamed.LayoutScope
    public final long toPxSize(long j) {
        return this.composeScope.toPxSize(j);
    }

    @Override // unnamed.LayoutScope
    public final float toDpFromPx(float f) {
        return this.composeScope.toDpFromPx(f);
    }
}
