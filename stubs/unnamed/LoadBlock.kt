// Stands in for the Compose tooltip state's mutation body: shows (reset, a ResetBlock) for at most
// the tooltip duration, 1500 ms, then dismisses the holder unless the priority prevents user input.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.withTimeout

class LoadBlock(
    private val holder: LoadingStateHolder,
    private val reset: ResetBlock,
    private val action: LoadAction,
) : suspend () -> Any? {
    /** The form the Java caller uses: the completion is unused and kind names this body. */
    constructor(holder: LoadingStateHolder, reset: ResetBlock, action: LoadAction, completion: Continuation<*>?, kind: Int) :
        this(holder, reset, action)

    override suspend fun invoke(): Any? {
        try {
            // Always timed; Compose's persistent tooltips wait without a timeout.
            withTimeout(1500L) { reset() }
        } finally {
            if (action != LoadAction.PreventUserInput) {
                holder.resetLoading()
            }
        }
        return Unit
    }
}
