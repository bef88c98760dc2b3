package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the server's background jobs (zip streams written while the response is being sent) on a
 * pool of daemon threads, so a job never waits for another one to finish.
 */
public final class TaskExecutor implements Executor {
    public static final TaskExecutor instance = new TaskExecutor();
    /**
     * A cached pool starts a thread when none is idle and reuses idle ones, so jobs never queue
     * behind each other. Daemon threads don't keep the process alive.
     */
    public final ExecutorService service = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
