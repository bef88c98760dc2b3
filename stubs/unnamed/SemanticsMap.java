// Stands in for androidx.collection.MutableScatterMap as NetworkUtils' multi-value map helpers use
// it: keys and values in parallel slot arrays, one metadata byte per slot in metadata (a byte below
// 128 marks an occupied slot, 0x80 an empty one, 8 bytes per long; the last long is a sentinel).
package unnamed;

import java.util.Arrays;

public final class SemanticsMap {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    private int size;

    public SemanticsMap() {
        this.init(7);
    }

    private void init(int capacity) {
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.metadata = new long[(capacity + 7) / 8 + 1];
        Arrays.fill(this.metadata, EMPTY_GROUP);
    }

    private int meta(int index) {
        return (int) (this.metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFF;
    }

    private void setMeta(int index, int value) {
        int shift = (index & 7) << 3;
        int group = index >> 3;
        this.metadata[group] = (this.metadata[group] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int indexOf(Object key) {
        for (int i = 0; i < this.keys.length; i++) {
            if (this.meta(i) < 128 && FlowUtils.areEqual(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** The slot of key, or ~slot of a free slot for it (the map grows when full). */
    public int findInsertIndex(Object key) {
        int index = this.indexOf(key);
        if (index >= 0) {
            return index;
        }
        if (this.size == this.keys.length) {
            Object[] oldKeys = this.keys;
            Object[] oldValues = this.values;
            this.init(oldKeys.length * 2 + 1);
            System.arraycopy(oldKeys, 0, this.keys, 0, oldKeys.length);
            System.arraycopy(oldValues, 0, this.values, 0, oldValues.length);
            for (int i = 0; i < oldKeys.length; i++) {
                this.setMeta(i, (oldKeys[i] == null ? 0 : oldKeys[i].hashCode()) & 0x7F);
            }
        }
        for (int i = 0; i < this.keys.length; i++) {
            if (this.meta(i) >= 128) {
                this.setMeta(i, (key == null ? 0 : key.hashCode()) & 0x7F);
                this.size++;
                return ~i;
            }
        }
        throw new IllegalStateException("no free slot");
    }

    public Object get(Object key) {
        int index = this.indexOf(key);
        return index < 0 ? null : this.values[index];
    }

    public Object remove(Object key) {
        int index = this.indexOf(key);
        if (index < 0) {
            return null;
        }
        Object value = this.values[index];
        this.removeAt(index);
        return value;
    }

    public void removeAt(int index) {
        this.setMeta(index, 0x80);
        this.keys[index] = null;
        this.values[index] = null;
        this.size--;
    }
}
