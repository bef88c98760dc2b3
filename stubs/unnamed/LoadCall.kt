// Stands in for the Compose tooltip state's show body (the coroutineScope block of
// LoadingStateHolder.loadData): runs block as a mutation of source with the given priority.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadCall(
    private val action: LoadAction,
    private val source: ServiceRegistry,
    private val block: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {
    /** The form the Java caller uses: the completion is unused and kind names this body. */
    constructor(action: LoadAction, source: ServiceRegistry, block: LoadBlock, completion: Continuation<*>?, kind: Int) :
        this(action, source, block)

    override suspend fun invoke(scope: CoroutineScope): Any? = source.mutate(action, block)
}
