/*
 * Holds an int index and a value, both set once in the constructor.
 */
package unnamed;

public final class IndexedValue extends IndexedBase {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
