package unnamed

import app.eleven.com.fastfiletransfer.preference.AccessSetting

/**
 * Collectors that ConnectionCoroutine runs: 0 follows the relay connection state (a lost
 * connection is re-established while the relay is still wanted), 1 records the access setting
 * now in use in the log.
 */
class ConnectionCollector(private val kind: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val connected = value as Boolean
                AppLog.d(TAG, "relay connected: $connected")
                // Only a lost connection calls syncRelay, which reconnects only while the relay is
                // still wanted.
                if (!connected) {
                    ConnectionTask.syncRelay()
                }
            }
            else -> AppLog.d(TAG, "current access setting: ${value as AccessSetting?}")
        }
    }

    private companion object {
        const val TAG = "ConnectionCollector"
    }
}
