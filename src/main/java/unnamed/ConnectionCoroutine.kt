/*
 * Holds several connection-related coroutine bodies in one suspend function, and index selects
 * which one runs. These bodies load settings, tear down the connection, or collect flows with
 * collectLatest, and all of them return Unit except the last.
 */
package unnamed

import app.eleven.com.fastfiletransfer.repo.UserRepo
import app.eleven.com.fastfiletransfer.repo.WebSocketManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ConnectionCoroutine(
    private val index: Int,
) : suspend (Any?) -> Any {
    /** The form the Java callers use: arity, completion (unused) and which body to run. */
    constructor(arity: Int, completion: Continuation<*>?, index: Int) : this(index)

    override suspend fun invoke(input: Any?): Any {
        when (index) {
            0 -> {
                // When no id is stored, the default of -1 is passed to loadAccessSetting
                // unchanged.
                val id = AccessSettingManager.sp.getLong("current_access_setting_id", -1L)
                AccessSettingManager.loadAccessSetting(id)
            }
            1 -> withContext(Dispatchers.IO, ConnectionTask(1))
            2 -> {
                // If the coroutine is cancelled during this two-second wait, both the disconnect
                // and the unregister are skipped.
                delay(2000L)
                WebSocketManager.disconnect()
                ReceiverRegistry.unregisterAll()
            }
            // collectLatest cancels the block still running for an older value when a new one
            // arrives, and it returns only when the flow completes.
            3 -> WebSocketManager.isConnected().collectLatest(ConnectionCollector(0))
            4 -> AccessSettingManager.settingsFlow.collectLatest(ConnectionTask(4))
            5 -> UserRepo.userEvent.collectLatest(ConnectionTask(5))
            6 -> AccessSettingManager.getCurrentAccessSettingFlow().collectLatest(ConnectionCollector(1))
            // The last variant receives a count and reports whether it is positive.
            else -> return (input as Number).toInt() > 0
        }
        return Unit
    }
}
