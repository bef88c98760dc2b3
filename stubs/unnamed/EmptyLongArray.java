// Stands in for androidx.collection's shared empty long array.
package unnamed;

public final class EmptyLongArray {
    public static final long[] EMPTY = new long[0];

    private EmptyLongArray() {
    }
}
