// Stands in for Compose foundation's androidx.compose.foundation.MutatorMutex: runs one mutation at
// a time. Starting one cancels the running mutation when it has the same or a higher priority, and
// is itself cancelled when the running one has a higher priority.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ServiceRegistry {
    private class Mutator(val priority: LoadAction, val job: Job)

    private val current = AtomicReference<Mutator?>(null)
    private val mutex = Mutex()

    suspend fun <R> mutate(priority: LoadAction, block: suspend () -> R): R = coroutineScope {
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        while (true) {
            val old = current.get()
            if (old != null && old.priority > priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(old, mutator)) {
                old?.job?.cancel()
                break
            }
        }
        mutex.withLock {
            try {
                block()
            } finally {
                current.compareAndSet(mutator, null)
            }
        }
    }
}
