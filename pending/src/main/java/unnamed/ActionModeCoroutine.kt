/*
 * Runs one of three suspending jobs chosen by type, each casting content and field to the types
 * that job needs. Type 0 hands a flow provider and a collector to observeChanges. Type 1 starts an
 * Android action mode on the view's looper thread, suspends until a result arrives on its channel,
 * then releases the handle and finishes the mode. Any other type publishes a value into a holder
 * while the coroutine waits, and clears it on exit.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode

class ActionModeCoroutine(val content: Any?, val field: Any?, val type: Int) {
    suspend operator fun invoke() {
        when (type) {
            0 -> {
                val request = content as ActionModeRequest
                val provider = FlowProvider(request, 3)
                val collector = FlowCollectorBlock(field as ComposableSlotLambda, request, null, 9)
                observeChanges(provider, collector)
            }

            1 -> {
                val state = content as ActionModeState
                val handle = state.handle
                val view = state.view
                val result = Deferred()
                val menu = field as MenuState
                var callbacks = ActionModeCallbacks(result, ActionModeItemHandler(state, menu, 0), ActionModeItemHandler(state, menu, 1), view)
                val transform = state.callbacksTransform
                callbacks = (transform?.map(callbacks) ?: callbacks) as ActionModeCallbacks
                // Off the view's looper, or when the view has no handler, the start is posted
                // instead. The runnable is cached on the state so the same instance can be removed
                // later if it never ran.
                if (Looper.myLooper() != view.handler?.looper) {
                    val startAction = state.startRunnable ?: PostedAction(state, callbacks, result, 0).also { state.startRunnable = it }
                    view.post(startAction)
                } else {
                    // A null mode means the view declined to start one, and the coroutine then
                    // returns at once without waiting.
                    val mode: ActionMode = view.startActionMode(ActionModeCallback(callbacks), 1) ?: return
                    state.actionMode = mode
                }
                try {
                    // Suspends until a value is sent or the coroutine is cancelled, and the
                    // finally block runs in both cases.
                    result.channel.receive()
                } finally {
                    handle.release()
                    if (Looper.myLooper() != view.handler?.looper) {
                        val finishAction = state.finishRunnable ?: LogTask(4, state).also { state.finishRunnable = it }
                        view.post(finishAction)
                    } else {
                        state.actionMode?.finish()
                    }
                    state.startRunnable?.let { view.removeCallbacks(it) }
                    state.actionMode = null
                }
            }

            else -> {
                val value = field as ComposeValue
                val holder = (content as ValueCollector).state
                try {
                    holder.value = value
                    value.channel.receive()
                } finally {
                    holder.value = null
                }
            }
        }
    }
}
