/*
 * Keeps one OkHttp WebSocket open to the relay URL, reports its state through a StateFlow and
 * answers text "ping" messages with a "pong". connect() builds a fresh listener and socket. onOpen
 * sets the flag. onFailure and onClosed on the current socket clear it and, unless disconnect()
 * was called, schedule reconnect(), which waits five seconds and calls connect() again.
 * disconnect() sets the manual-close flag first so the close it causes does not trigger a retry.
 * sendMessage writes to whichever socket is current at call time.
 */
package app.eleven.com.fastfiletransfer.repo

import app.eleven.com.fastfiletransfer.repo.models.WebSocketMessage
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import unnamed.AppLog

/**
 * Singleton holding one socket; a new connect() cancels the previous socket and replaces the
 * webSocket and listener references. Events of a replaced socket are ignored.
 */
object WebSocketManager {
    private const val TAG = "WebSocketManager"
    private const val RELEASE_URL = "wss://relay.example/ws/"
    private const val TEST_URL = "ws://192.168.31.198:3001"
    // The relay is a setting (BackendServices.relayUrl): the local stand-in server by default.
    private val URL get() = BackendServices.relayUrl()
    private const val RECONNECT_DELAY = 5000L

    /**
     * Protocol pings go out every 10 seconds; one left unanswered fails the socket, which reaches
     * onFailure and, unless closed manually, reconnect().
     */
    private val client = OkHttpClient.Builder()
        .pingInterval(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()
    private var webSocket: WebSocket? = null
    /**
     * Set by disconnect() and cleared by connect(); checked in onFailure and onClosed, and both
     * before and after the reconnect delay.
     */
    private var isManualClose = false

    private var listener: WebSocketListener? = null

    private val gson = Gson()
    private var isConnected = MutableStateFlow<Boolean>(false)
    fun isConnected() = isConnected

    /**
     * Replaces the flow the listener and disconnect() write to, so a flow obtained earlier from
     * isConnected() stops receiving updates.
     */
    fun setConnected(connected: MutableStateFlow<Boolean>) {
        this.isConnected = connected
    }

    fun connect() {
        // The flag only turns true in onOpen; a call before the handshake finishes cancels that
        // socket and opens another.
        if ( isConnected.value) {
            AppLog.d(TAG, "WebSocket 已连接，跳过连接")
            return
        }
        AppLog.d(TAG,"connect")
        isManualClose = false
        val request = Request.Builder()
            .url(URL)
            .build()

        listener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnected.value = true
                AppLog.d(TAG, "Websocket connected")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // 处理 ping/pong 消息
                try {
                    val message = gson.fromJson(text, WebSocketMessage::class.java)
                    message.type
                    when (message.type) {
                        "ping" -> {
                            // 收到 ping，立即回复 pong
                            val pongMessage = WebSocketMessage<Any?>("pong", null)
                            sendMessage(gson.toJson(pongMessage))
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e(TAG, "onMessage error: ${android.util.Log.getStackTraceString(e)}")
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                AppLog.e(TAG, "onFailure, ${t.message}")
                AppLog.e(TAG, "onFailure ${android.util.Log.getStackTraceString(t)}")
                if (webSocket !== WebSocketManager.webSocket) return

                isConnected.value = false
                if (!isManualClose) {
                    reconnect()
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                AppLog.d(TAG, "onClosed, code=$code, reason=$reason")
                if (webSocket !== WebSocketManager.webSocket) return
                isConnected.value = false
                if (!isManualClose) {
                    reconnect()
                }
            }
        }

        // The field is cleared before cancel() so the old socket's onFailure fails the identity
        // check and does not start a second reconnect loop.
        val previous = webSocket
        webSocket = null
        previous?.cancel()
        webSocket = client.newWebSocket(request, listener!!)
    }

    private fun reconnect() {
        if (isManualClose) return
        // Each retry gets its own scope. If disconnect() runs during the 5000 ms wait, the check
        // below stops the retry, and connect() skips when the flag already reads connected.
        CoroutineScope(Dispatchers.IO).launch {
            delay(RECONNECT_DELAY)
            // 仅在没有手动关闭时尝试重连
            if (!isManualClose) {
                connect()
            }
        }
    }

    fun disconnect() {
        AppLog.d(TAG, "Manual close.")
        isManualClose = true
        isConnected.value = false
        // Code 1000 is normal closure; since isManualClose is already true, the resulting onClosed
        // does not reconnect.
        webSocket?.close(1000, "Manual close")
    }

    fun sendMessage(text: String) {
        // Does nothing while no socket exists.
        webSocket?.send(text)
    }
}
