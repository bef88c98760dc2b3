package unnamed;

/**
 * Stands in for RxJava's {@code Consumer}: a callback that takes one value.
 */
public interface ValueConsumer {
    void accept(Object value) throws Throwable;
}
