/*
 * Wraps a task so that a throwable it raises goes to Clamp.reportUndeliverableError instead of the
 * handler's thread, and cancel removes this wrapper from the handler's queue.
 */
package unnamed;

import android.os.Handler;

public final class HandlerCancelRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable task;

    public HandlerCancelRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void cancel() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            Clamp.reportUndeliverableError(e);
        }

    }
}
