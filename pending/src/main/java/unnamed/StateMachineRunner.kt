/*
 * Passes the received EventScope, together with the stored coroutine scope, the state and the four
 * callbacks, to MediaSourceRunner.runLoop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateMachineRunner(
    private val scope: CoroutineScope,
    private val source: EventState,
    private val first: EventCallback,
    private val second: EventCallback,
    private val third: EventHandler,
    private val fourth: EventCallback,
) : suspend (EventScope) -> Unit {

    override suspend fun invoke(input: EventScope) {
        MediaSourceRunner.runLoop(input, scope, source, first, second, third, fourth)
    }
}
