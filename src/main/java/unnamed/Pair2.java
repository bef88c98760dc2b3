package unnamed;

/** Two values held together (an image's width and height, an item and its position, ...). */
public final class Pair2 {
    /**
     * These are untyped. Callers cast first and second back to whatever they stored.
     */
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
