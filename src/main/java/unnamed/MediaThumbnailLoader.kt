package unnamed

import app.eleven.com.fastfiletransfer.services.ServerHolderService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector whose kind says what each value does: kind 15 refreshes the server holder's
 * notification on every event of AccessSettingManager.eventFlow (ServerRestartTask).
 */
class MediaThumbnailLoader(val target: Any?, completion: Continuation<*>?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind but 15 does nothing with the value.
        when (kind) {
            // For kind 15 the target must be a ServerHolderService, or the cast throws.
            15 -> (target as ServerHolderService).refreshServerNotification()
        }
    }
}
