/*
 * Runs one of three activity coroutines chosen by type. Type 0 feeds the current access-setting
 * flow into a ComposeCollector, and type 1 feeds the view model's UI state into one, each
 * suspending while its flow keeps emitting. Any other type waits one second, then syncs the
 * server, refreshes status and updates the receiver registry, in that order.
 */
package unnamed

import app.eleven.com.fastfiletransfer.ui.ComposeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ComposeActivityCoroutine(val context: ComposeActivity, completion: Continuation<*>?, val type: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> {
                val get = AccessSettingManager.getCurrentAccessSettingFlow()
                get.collect(ComposeCollector(context, null, 0))
            }
            1 -> {
                val w = ComposeActivity.DEFAULT_REQUEST_CODE
                context.getMainViewModel().uiState.collect(ComposeCollector(context, null, 1))
            }

            else -> {
                delay(1000L)
                val w = ComposeActivity.DEFAULT_REQUEST_CODE
                context.getMainViewModel().syncServer()
                context.getMainViewModel().refreshStatus()
                ReceiverRegistry.update()
            }
        }
    }
}
