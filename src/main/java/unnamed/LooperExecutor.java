package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs each task on the looper of its handler (MainThreadExecutor.main: the main thread).
 */
public final class LooperExecutor implements Executor {
    public final Handler handler;

    public LooperExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        // post returns false when the looper is quitting; the task would be lost, so it is
        // rejected as Executor requires.
        if (!this.handler.post(task)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
