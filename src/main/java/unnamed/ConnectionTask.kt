package unnamed

import app.eleven.com.fastfiletransfer.preference.AccessSettingConfig
import app.eleven.com.fastfiletransfer.repo.UserEvent
import app.eleven.com.fastfiletransfer.repo.UserRepo
import app.eleven.com.fastfiletransfer.repo.WebSocketManager

/**
 * The relay (remote, "domain" access) jobs that ConnectionCoroutine runs: 1 brings the relay
 * connection in line with the settings, 4 records a loaded access setting config in the log,
 * 5 follows the user's sign-in state (domain access is a pro feature).
 */
class ConnectionTask(private val kind: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // Kinds other than 1, 4 and 5 do nothing.
        when (kind) {
            1 -> syncRelay()
            4 -> AppLog.d(TAG, "access setting config: ${value as AccessSettingConfig?}")
            5 -> {
                val event = value as UserEvent
                // Without a context the event is dropped, and Telemetry.available keeps its last
                // value.
                val context = ReceiverRegistry.context ?: return
                Telemetry.available = CoroutineUtils.isAvailable(context)
                AppLog.d(TAG, "user event ${event.javaClass.simpleName}, domain access available: ${Telemetry.available}")
                // A user who signs out or loses pro loses domain access too.
                if (!Telemetry.available) {
                    // Read first so the setting is written only when it actually changes.
                    if (AccessSettingManager.getDomainAccessFlow().value) {
                        AccessSettingManager.setDomainAccess(false)
                    }
                    WebSocketManager.disconnect()
                } else {
                    syncRelay()
                }
            }
        }
    }

    companion object {
        private const val TAG = "ConnectionTask"

        /**
         * Connects to the relay when it is wanted: the server runs, domain access is on and
         * available to this user. Disconnecting follows the server stop (ConnectionCoroutine 2).
         */
        @JvmStatic
        fun syncRelay() {
            // All three must hold. When any fails this does nothing and never disconnects, so an
            // open connection stays open.
            if (LocalHttpServerManager.getInstance().isServerRunning()
                && AccessSettingManager.getDomainAccessFlow().value
                && Telemetry.available
            ) {
                WebSocketManager.connect()
            }
        }
    }
}
