/*
 * Runs BayeuxClient over a WebSocketTransport whose OkHttp dispatcher never runs its tasks, so no
 * real connection opens. The test sets a RecordingSocket as the transport's socket to collect
 * outgoing frames, and calls the client's BayeuxSocketListener callbacks itself in the order a
 * server would. A subscribe before connecting only yields CLIENT_NOT_CONNECTED_ERROR. The queued
 * handshake goes out when the socket opens, and a successful reply carrying a clientId connects
 * the client and sends /meta/connect. Later subscribes carry that clientId, and channel data
 * reaches the listeners as JSON text.
 */
package app.bayeux

import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit
import messaging.BayeuxError
import messaging.BayeuxListener
import messaging.HandshakeRequest
import messaging.SubscribeRequest
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat's realtime client: handshake on open, connect after a successful handshake reply,
 * subscribe with the session's clientId, and channel data handed to the listeners.
 */
@RunWith(RobolectricTestRunner::class)
// MainApplication is not in the build yet; a plain Application hosts the test.
@Config(application = android.app.Application::class)
class BayeuxClientTest {
    /** Keeps OkHttp from really connecting: the socket the test drives stands in for it. */
    private object NoNetwork : AbstractExecutorService() {
        /**
         * The runnable is dropped, so a call OkHttp enqueues on this executor never starts.
         */
        override fun execute(command: Runnable) {}
        override fun shutdown() {}
        override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    /**
     * Collects every text frame in send order. add always returns true, so each send reports the
     * frame as accepted.
     */
    private class RecordingSocket : WebSocket {
        val frames = mutableListOf<String>()
        /**
         * This fixed request is also used to build the 101 upgrade response handed to onOpen.
         */
        override fun request() = Request.Builder().url("http://127.0.0.1/faye").build()
        override fun queueSize() = 0L
        override fun send(text: String): Boolean = frames.add(text)
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = true
        override fun cancel() {}
    }

    /**
     * Records each callback as a string so the test can check the order of calls as well as their
     * content.
     */
    private class RecordingListener : BayeuxListener {
        val calls = mutableListOf<String>()
        override fun onConnected() { calls += "connected" }
        override fun onDisconnected() { calls += "disconnected" }
        override fun onSubscribed(channel: String) { calls += "subscribed $channel" }
        override fun onUnsubscribed(channel: String) { calls += "unsubscribed $channel" }
        override fun onMessage(channel: String, data: String) { calls += "message $channel $data" }
        override fun onError(error: BayeuxError) { calls += "error $error" }
    }

    @Test
    fun handshakeConnectSubscribeAndChannelData() {
        val transport = WebSocketTransport(OkHttpClient.Builder().dispatcher(Dispatcher(NoNetwork)).build())
        val client = BayeuxClient("ws://127.0.0.1/faye", transport)
        val listener = RecordingListener()
        client.addListener(listener)

        // Nothing has been handshaken yet, so this only reports an error to the listener and sends
        // no frame.
        client.send(SubscribeRequest("/sdk/apps/a1/appusers/u1"))
        assertEquals(listOf("error CLIENT_NOT_CONNECTED_ERROR"), listener.calls)

        // This is sent before any socket exists; frames.single() below shows it goes out exactly
        // once, when onOpen arrives.
        client.send(HandshakeRequest())
        val socket = RecordingSocket()
        // The socket must be set before onOpen, because frames go out through the transport's
        // socket.
        transport.socket = socket
        val events = client.BayeuxSocketListener()
        val upgrade = Response.Builder().request(socket.request()).protocol(Protocol.HTTP_1_1).code(101).message("").build()
        events.onOpen(socket, upgrade)
        // Each frame is one bare JSON object, so it is wrapped in brackets to parse it as a
        // one-element array.
        val handshake = JSONArray("[" + socket.frames.single() + "]").getJSONObject(0)
        assertEquals("/meta/handshake", handshake.getString("channel"))
        assertEquals("websocket", handshake.getJSONArray("supportedConnectionTypes").getString(0))
        // An open socket is not enough: the client is connected only after a successful handshake
        // reply.
        assertFalse(client.isConnected())

        // The reply comes as an array. successful=true with clientId c42 connects the client and
        // sends /meta/connect as the second frame.
        events.onMessage(socket, """[{"channel":"/meta/handshake","successful":true,"clientId":"c42"}]""")
        assertTrue(client.isConnected())
        val connect = JSONArray("[" + socket.frames[1] + "]").getJSONObject(0)
        assertEquals("/meta/connect", connect.getString("channel"))
        assertEquals("c42", connect.getString("clientId"))

        client.send(SubscribeRequest("/sdk/apps/a1/appusers/u1"))
        val subscribe = JSONArray("[" + socket.frames[2] + "]").getJSONObject(0)
        assertEquals("c42", subscribe.getString("clientId"))
        assertEquals("/sdk/apps/a1/appusers/u1", subscribe.getString("subscription"))

        // The data object reaches onMessage as its JSON text, {"events":[]}.
        events.onMessage(socket, """[{"channel":"/sdk/apps/a1/appusers/u1","data":{"events":[]}}]""")
        // No /meta/subscribe reply was fed in, so no subscribed call appears, and connected was
        // reported once.
        assertEquals(
            listOf(
                "error CLIENT_NOT_CONNECTED_ERROR",
                "connected",
                "message /sdk/apps/a1/appusers/u1 {\"events\":[]}"
            ),
            listener.calls
        )
    }
}
