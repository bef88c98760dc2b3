package unnamed;

/**
 * {@code IllegalArgumentException} subclass thrown when an unpaired
 * UTF-16 surrogate code unit is encountered.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

    /**
     * Message gives the failing index and the total size, e.g. "Unpaired surrogate at index 3 of
     * 5".
     */
    public UnpairedSurrogateException(int index, int size) {
        super("Unpaired surrogate at index " + index + " of " + size);
    }
}
