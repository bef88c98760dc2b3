package unnamed;

/**
 * A pair of int values; the mapper passed to the constructor is not stored.
 */
public final class IntPair {
    public final int first;
    public final int second;

    /**
     * The mapper is accepted but never read or kept.
     */
    public IntPair(int first, int second, Mapper mapper) {
        this.first = first;
        this.second = second;
    }
}
