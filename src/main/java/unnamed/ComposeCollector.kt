package unnamed

import app.eleven.com.fastfiletransfer.ui.ComposeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors of the main screen's flows. Kind 0: the access setting in force is shown in the main
 * view model's state. Kind 1: a UI state whose server is running keeps the ServerHolderService
 * (the foreground service with the address notification) started, also when the server was
 * started elsewhere (tile, notification action).
 */
class ComposeCollector(val context: ComposeActivity, completion: Continuation<*>?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> context.getMainViewModel().showAccessSetting(value)
            // Only a running server starts the service. A stopped state does nothing here.
            1 -> if ((value as MainViewModel.UiState).serverRunning) ComposeActivity.startServerService(context)
            else -> throw IllegalStateException("no collector for kind $kind")
        }
    }
}
