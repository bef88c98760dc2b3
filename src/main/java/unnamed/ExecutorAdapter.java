package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * The server's executor service as a coroutine dispatcher (what Kotlin's asCoroutineDispatcher()
 * makes): coroutines dispatched here run on the service's threads.
 */
public final class ExecutorAdapter extends ExecutorCoroutineDispatcher {
    public final ExecutorService service;

    public ExecutorAdapter(ExecutorService service) {
        this.service = service;
    }

    @Override
    public Executor getExecutor() {
        return this.service;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The context is not used. Every block goes straight to the service, which rejects it once
        // shut down.
        this.service.execute(block);
    }

    @Override
    public void close() {
        // shutdown lets queued and running blocks finish but takes no new ones, and it does not
        // wait.
        this.service.shutdown();
    }

    @Override
    public String toString() {
        return "ExecutorAdapter(" + this.service + ")";
    }
}
