package unnamed;

import java.util.ArrayList;

/**
 * Stands in for RxJava's {@code CompositeDisposable}: holds subscription handles so that clear()
 * ends them all at once; after dispose() every added handle is disposed at once.
 */
public final class DisposableContainer implements DisposeHandle {
    final ArrayList<DisposeHandle> handles = new ArrayList<>();
    volatile boolean disposed;

    /** The int is the unused marker argument of the decompiled constructor call. */
    public DisposableContainer(int unused) {
    }

    public boolean add(DisposeHandle handle) {
        java.util.Objects.requireNonNull(handle, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    this.handles.add(handle);
                    return true;
                }
            }
        }
        handle.dispose();
        return false;
    }

    public void clear() {
        ArrayList<DisposeHandle> current;
        synchronized (this) {
            current = new ArrayList<>(this.handles);
            this.handles.clear();
        }
        for (DisposeHandle handle : current) {
            // A throwing handle skips the rest; RxJava disposes all, then rethrows.
            handle.dispose();
        }
    }

    @Override
    public void dispose() {
        this.disposed = true;
        clear();
    }
}
