package unnamed;

/**
 * Stands in for RxJava's {@code Flowable.bufferSize()}: the default prefetch of an operator
 * queue, 128 unless the system property {@code rx2.buffer-size} says otherwise.
 */
public final class BufferSizes {
    public static final int DEFAULT_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    private BufferSizes() {
    }
}
