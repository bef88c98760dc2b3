/*
 * Immutable key-value pair with next and previous links, so entries can be chained into a doubly
 * linked list. The hash is key hash XOR value hash, as Map.Entry requires, but equals accepts only
 * other ListEntry objects, and setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class ListEntry implements Map.Entry {
    public ListEntry next;
    public ListEntry previous;
    public final Object key;
    public final Object value;

    public ListEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ListEntry)) {
            return false;
        }

        ListEntry listEntry = (ListEntry) obj;
        // Both key and value are dereferenced here and in hashCode, so a null key or value throws
        // NullPointerException.
        return this.key.equals(listEntry.key) && this.value.equals(listEntry.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        return this.value.hashCode() ^ keyHash;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
