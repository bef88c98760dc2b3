package unnamed;

/**
 * Stands in for RxJava's {@code Disposable}: a handle that ends a subscription.
 */
public interface DisposeHandle {
    void dispose();
}
