/*
 * Builder that starts from a FloatValue's root and size and hands back a snapshot through
 * ensureMutable; its lookups filter out keys and values of the wrong class before they reach the
 * trie.
 */
package unnamed;

/**
 * Mutable builder over a [FloatValue] snapshot with [LocalKey] keys and [LocalValue] values.
 */
public final class PersistentMapView extends TrieMapBuilder {

    public FloatValue source;

    public PersistentMapView(FloatValue source){
        ownership = new ReceiveStateRegistry(18);
        root = source.root;
        size = source.size;

        this.source = source;
    }

    /**
     * With an unchanged root the previous snapshot object itself is returned, so repeated calls
     * without edits yield the same instance.
     */
    public final FloatValue ensureMutable() {
        // A new snapshot is only made when the root changed since the last one.
        if (root != source.root) {
            ownership = new ReceiveStateRegistry(18);
            source = new FloatValue(root, size);
        }
        return source;
    }

    @Override
    public boolean containsKey(Object key) {
        if (!(key instanceof LocalKey)) return false;
        return super.containsKey((LocalKey) key);
    }

    @Override
    public boolean containsValue(Object value) {
        if (!(value instanceof LocalValue)) return false;
        return super.containsValue((LocalValue) value);
    }

    @Override
    public Object get(Object key) {
        // A key that is not a LocalKey yields null here, false from containsKey and the default
        // from getOrDefault without reaching the superclass cast; e.g. get("x") returns null.
        if (!(key instanceof LocalKey)) return null;
        return (LocalValue) super.get((LocalKey) key);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) return defaultValue;
        return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
    }

    @Override
    public Object remove(Object key) {
        if (!(key instanceof LocalKey)) return null;
        return (LocalValue) super.remove((LocalKey) key);
    }

}
