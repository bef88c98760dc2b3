/*
 * Implements a channel-backed flow whose producer block runs in a ProducerScope. create rebuilds
 * the flow around the same block whenever fusion changes its context, capacity or overflow policy.
 * collectTo runs the block and then requires that it left the channel closed for send.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        block(scope)
        // If the block returns with the channel still open, error throws an IllegalStateException,
        // because a callback registered in the block would otherwise stay attached after
        // cancellation.
        if (!scope.channel.isClosedForSend) {
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }

    override fun toString(): String =
        "block[$block] -> ${super.toString()}"
}
