package app.bayeux

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A low-level transport that can send textual data to a web socket.
 *
 */
internal class WebSocketTransport(
    private val client: OkHttpClient
) {

    var socket: WebSocket? = null

    /**
     * Open a web socket to [url] unless one is already open.
     * @return true if a new web socket was opened.
     */
    fun openSocket(url: String, listener: WebSocketListener): Boolean {
        // At most one socket at a time. Further opens are refused until close() succeeds or the
        // owner clears the field.
        if (socket != null) {
            return false
        }
        val request = Request.Builder().url(url).build()
        socket = client.newWebSocket(request, listener)
        return true
    }

    /**
     * Send a message through the web socket. The web socket must be opened, otherwise this method has no effect.
     * @param message serialized Bayeux message.
     */
    fun send(message: String) {
        socket?.send(message)
    }

    /**
     * Close the web socket.
     */
    fun close() {
        // 1000 is the normal-closure code. The field is cleared only when the close is accepted;
        // otherwise openSocket keeps refusing.
        val isClosed = socket?.close(1000, null) ?: false
        if (isClosed) {
            socket = null
        }
    }
}
