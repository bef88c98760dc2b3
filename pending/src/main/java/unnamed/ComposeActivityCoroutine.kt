package unnamed

import app.eleven.com.fastfiletransfer.ui.ComposeActivity

class ComposeActivityCoroutine(val context: ComposeActivity, val type: Int) {
    suspend operator fun invoke() {
        when (type) {
            0 -> {
                val get = (AccessSettingManager.lazyAccessSetting.value as LazyValue)
                collectFlow(get, ComposeCollector(context, null, 0))
            }
            1 -> {
                val w = ComposeActivity.defaultState
                // Collection suspends for as long as the UI state flow emits.
                collectFlow(context.getMainViewModel().uiState, ComposeCollector(context, null, 1))
            }

            else -> {
                // Waits one second before refreshing so the view model and receivers update after
                // startup.
                delay(1000L)
                val w = ComposeActivity.defaultState
                context.getMainViewModel().refreshState()
                context.getMainViewModel().reloadData()
                ReceiverRegistry.update()
            }
        }
    }
}
