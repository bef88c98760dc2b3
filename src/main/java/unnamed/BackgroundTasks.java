package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's shared pool for short background work off the main thread.
 */
public final class BackgroundTasks {
    /**
     * A cached pool makes threads on demand and reuses idle ones. The thread count has no bound.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private BackgroundTasks() {
    }

    public static Future<?> submit(Runnable task) {
        // An exception from the task is kept in the returned Future and isn't thrown here.
        return executor.submit(task);
    }
}
