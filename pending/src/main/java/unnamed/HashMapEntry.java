/*
 * Map entry that writes value changes back into the MapBuilder walked by its owner's iterator.
 */
package unnamed;

public final class HashMapEntry extends MapEntryBase {
    public final EntryIteratorHolder owner;
    public Object value;

    public HashMapEntry(EntryIteratorHolder owner, Object key, Object value) {
        super(key, 0, value);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        BuilderIterator map = (BuilderIterator) this.owner.iterator;
        MapBuilder builder = map.builder;
        Object key = this.key;
        if (builder.containsKey(key)) {
            if (map.nextCalled) {
                if (!map.nextCalled) {
                    ThrowHelper2.throwIllegalState();
                    return null;
                }
                NodeCursor queue = map.path[map.pathIndex];
                Object obj = queue.buffer[queue.index];
                builder.put(key, newValue);
                map.resetPath(obj != null ? obj.hashCode() : 0, builder.root, obj, 0);
            } else {
                builder.put(key, newValue);
            }
            map.expectedModCount = builder.modCount;
        }
        return oldValue;
    }
}
