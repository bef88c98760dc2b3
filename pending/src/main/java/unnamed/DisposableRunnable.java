/*
 * Skips the wrapped Runnable once it has been disposed or after a run has finished; the inherited
 * boolean holds that flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposableRunnable extends AtomicBoolean implements Runnable, Disposable {
    public final Runnable delegate;

    public DisposableRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void dispose() {
        lazySet(true);
    }

    @Override
    public final void run() {
        if (get()) {
            return;
        }
        try {
            this.delegate.run();
        } finally {
            // The flag is set even when the delegate throws, so later calls return early.
            lazySet(true);
        }
    }
}
