/*
 * Pairs a Spec with an int index and holds no other logic.
 */
package unnamed;

public final class IndexedSpec {
    public final int index;
    public final Spec value;

    public IndexedSpec(int index, Spec value) {
        this.index = index;
        this.value = value;
    }
}
