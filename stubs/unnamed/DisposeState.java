package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for RxJava's {@code DisposableHelper}: the DISPOSED marker and the helpers that swap
 * it into a reference holding an upstream handle.
 */
public enum DisposeState implements DisposeHandle {
    DISPOSED;

    @Override
    public void dispose() {
    }

    /** Marks the reference disposed and disposes the handle it held; false if it was already. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean dispose(AtomicReference ref) {
        Object current = ref.get();
        if (current != DISPOSED) {
            current = ref.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((DisposeHandle) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the handle once: a disposed reference disposes the new handle, and a second handle is
     * disposed and reported as a protocol violation.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean setOnce(AtomicReference ref, DisposeHandle handle) {
        java.util.Objects.requireNonNull(handle, "d is null");
        if (!ref.compareAndSet(null, handle)) {
            handle.dispose();
            if (ref.get() != DISPOSED) {
                // RxJava reports a ProtocolViolationException, a subclass of
                // IllegalStateException, here.
                ErrorPlugins.onError(new IllegalStateException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }
}
