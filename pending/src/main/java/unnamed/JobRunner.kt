/*
 * Runs one task as a suspend body: it marks the holder as running, hands a JobRunnerStep built
 * from the host, holder, task, timeout and the caller's Job to the holder's executor at default
 * priority, and then calls resumeAll on the timeout handler.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class JobRunner(
    private val scope: StateFlowHolder,
    private val host: RunnerHost,
    private val block: RunnerTask,
    private val timeoutMillis: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val handler = scope.timeoutHandler
        var cancellation: CancellationException? = null
        val job = coroutineScope.coroutineContext.job
        try {
            scope.isRunning = true
            scope.executor.execute(RunPriority.Default, JobRunnerStep(host, scope, block, timeoutMillis, job))
            handler.resumeAll()
        } catch (e: CancellationException) {
            // The cause is kept for the finally block's cancelAll, and it is rethrown so the
            // coroutine still ends cancelled.
            cancellation = e
            throw e
        } finally {
            // Pending work is released with the cancellation cause, or with null on success or other failures.
            scope.isRunning = false
            handler.cancelAll(cancellation)
            scope.isPending = false
        }
    }
}
