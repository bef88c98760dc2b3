// Stands in for the Compose tooltip state's cancellable show: sets the target state (reset) and
// suspends until the stored continuation (holder.job) is cancelled or the caller's timeout ends it.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ResetBlock(private val holder: LoadingStateHolder) : suspend () -> Unit {
    /** The form the Java caller uses: the completion is unused and kind names this body. */
    constructor(holder: LoadingStateHolder, completion: Continuation<*>?, kind: Int) : this(holder)

    override suspend fun invoke() {
        suspendCancellableCoroutine<Unit> { continuation ->
            holder.loading.reset.value = true
            holder.job = continuation
        }
    }
}
