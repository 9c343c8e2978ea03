/*
 * Runs a Bayeux client over a single web socket: send turns outgoing requests into JSON meta
 * messages, and the inner socket listener handles the server's replies. A handshake takes two
 * steps, because send only opens the socket and stores the request, and onOpen later writes the
 * handshake message. A successful handshake reply records the client id, marks the client
 * connected and starts a connect loop in which each successful connect reply sends the next
 * connect. Both halves share the handshake, clientId and connected state, and every outcome
 * reaches the registered listeners as callbacks.
 */
package app.bayeux

import org.json.JSONArray as JsonArray
import org.json.JSONObject as JsonParser
import messaging.BayeuxConnection
import messaging.BayeuxError
import messaging.BayeuxListener
import messaging.BayeuxMessage
import messaging.ConnectRequest
import messaging.DisconnectRequest
import messaging.HandshakeRequest
import messaging.SubscribeRequest
import messaging.UnsubscribeRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

internal class BayeuxClient(
    private val serverUrl: String,
    private val transport: WebSocketTransport,
) : BayeuxConnection {

    private val socketListener = BayeuxSocketListener()
    /**
     * Set only when a new socket was opened for it. onOpen builds the handshake message from it,
     * and later replies take connectOptionalFields from it, so while it is null onOpen closes the
     * socket and handshake and connect replies fail their checks.
     */
    private var handshake: HandshakeRequest? = null
    private val listeners = ConcurrentLinkedQueue<BayeuxListener>()
    /**
     * True from a successful handshake reply until a disconnect request, a successful disconnect
     * reply, a socket failure or a socket close. Connect, subscribe and unsubscribe requests are
     * refused while it is false.
     */
    private val connected = AtomicBoolean(false)

    /**
     * Assigned only from a successful handshake reply and never cleared in this class, so a
     * disconnect request sent after a drop still carries the last id.
     */
    private var clientId: String? = null
    /**
     * Fixed at true, so each successful connect reply sends another connect.
     */
    private val shouldReconnect: Boolean = true

    /**
     * Synchronized so the contains check and the add happen as one step, which keeps each listener
     * in the queue at most once even with concurrent callers.
     */
    @Synchronized
    override fun addListener(listener: BayeuxListener) {
        if(!listeners.contains(listener)) {
            listeners += listener
        }
    }

    override fun isConnected(): Boolean {
        return connected.get()
    }

    override fun send(message: BayeuxMessage) {
        when(message) {
            is HandshakeRequest -> {
                // Returns false when the transport already holds a socket. The request is then
                // neither stored nor sent, so a second handshake on an open socket is dropped.
                val opened = transport.openSocket(serverUrl, socketListener)
                if (opened) {
                    handshake = message
                }
                return
            }
            is ConnectRequest -> {
                // Copied to a local so that the null check and the use below see the same value;
                // the other branches do the same.
                val clientId = clientId
                // A refused request is reported to every listener as CLIENT_NOT_CONNECTED_ERROR
                // instead of being sent.
                if (!connected.get() || clientId == null) for (listener in listeners) listener.onError(
                    BayeuxError.CLIENT_NOT_CONNECTED_ERROR
                )
                else {
                    val json = BayeuxMessages.connect(clientId, message.optionalFields)
                    transport.send(json)
                }
                return
            }
            is DisconnectRequest -> {
                val clientId = clientId
                // Without a client id no disconnect message is sent, but the socket is still
                // closed and the client is still marked disconnected below.
                if (clientId != null) {
                    val nonEmptyExt = message.optionalFields.ext
                    // A message that can't be serialized is sent as an empty string
                    val json = try {
                        val jsonObject = JsonParser()
                        jsonObject.put("channel", "/meta/disconnect")
                        jsonObject.put("clientId", clientId)
                        BayeuxMessages.putField(jsonObject, "ext", nonEmptyExt)
                        // With org.json, putting null removes the key, so the message carries no
                        // id field.
                        jsonObject.put("id", null)
                        jsonObject.toString()
                    } catch (exception: JSONException) {
                        ""
                    }
                    transport.send(json)
                }
                transport.close()
                connected.set(false)
                return
            }
            is SubscribeRequest -> {
                val clientId = clientId
                if (!connected.get() || clientId == null) for (listener in listeners) listener.onError(
                    BayeuxError.CLIENT_NOT_CONNECTED_ERROR
                )
                else {
                    val nonEmptyChannel = message.channel
                    val nonEmptyExt = message.optionalFields.ext
                    // A message that can't be serialized is sent as an empty string
                    val json = try {
                        val jsonObject = JsonParser()
                        jsonObject.put("channel", "/meta/subscribe")
                        jsonObject.put("clientId", clientId)
                        // onMessage reads the subscription field of the server's reply and passes
                        // it to onSubscribed.
                        jsonObject.put("subscription", nonEmptyChannel)
                        BayeuxMessages.putField(jsonObject, "ext", nonEmptyExt)
                        jsonObject.put("id", null)
                        jsonObject.toString()
                    } catch (exception: JSONException) {
                        ""
                    }
                    transport.send(json)
                }
                return
            }
            is UnsubscribeRequest -> {
                val clientId = clientId
                if (!connected.get() || clientId == null) for (listener in listeners) listener.onError(
                    BayeuxError.CLIENT_NOT_CONNECTED_ERROR
                )
                else {
                    val nonEmptyChannel = message.channel
                    val json = BayeuxMessages.unsubscribe(clientId, nonEmptyChannel, message.optionalFields)
                    transport.send(json)
                }
                return
            }
        }
    }

    @Synchronized
    override fun removeListener(listener: BayeuxListener) {
        // removeAll drops every equal entry. It is synchronized with addListener so a removal
        // cannot fall between the contains check and the add.
        listeners.removeAll { it == listener }
    }

    internal inner class BayeuxSocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            val handshake = handshake
            // Without a stored handshake request there is nothing to send, so the socket is
            // closed.
            if (handshake != null) {
                // A message that can't be serialized is sent as an empty string
                val json = try {
                    val connectionTypes = JsonArray()
                    // Falls back to the default connection types when none are given
                    (handshake.supportedConnTypes.ifEmpty { null } ?: BayeuxMessages.DEFAULT_CONNECTION_TYPES)
                        .map { connectionTypes.put(it) }
                    val jsonObject = JsonParser()
                    jsonObject.put("channel", "/meta/handshake")
                    jsonObject.put("minimumVersion", "1.0beta")
                    jsonObject.put("version", "1.0")
                    jsonObject.put("supportedConnectionTypes", connectionTypes)
                    BayeuxMessages.putField(jsonObject, "ext", handshake.optionalFields.ext)
                    jsonObject.put("id", null)
                    jsonObject.toString()
                } catch (exception: JSONException) {
                    ""
                }
                transport.send(json)
            } else transport.close()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val jsonMessages = try {
                // Replies arrive as a JSON array of messages. Text that is not an array is
                // ignored, and entries that are not objects are skipped.
                JsonArray(text)
            } catch(exception: JSONException) {
                return
            }
            for (i in 0 until jsonMessages.length()) {
                val message = jsonMessages.opt(i) as? JsonParser ?: continue
                val channel = message.optString("channel")
                val isSuccessful = message.optBoolean("successful", false)
                val listeners = listeners
                // Each meta case ends in continue, so only messages on other channels reach the
                // data delivery after the when.
                when(channel) {
                    "/meta/handshake" -> {
                        // An empty clientId becomes null, so a reply without an id is treated as a
                        // failed handshake and closes the socket.
                        val clientId = message.optString("clientId").ifEmpty { null }
                        val handshake = handshake
                        if (isSuccessful && clientId != null && handshake != null) {
                            // The flag and the id are set before listeners hear onConnected, so a
                            // request sent from inside onConnected already passes the checks in
                            // send.
                            connected.set(true)
                            this@BayeuxClient.clientId = clientId
                            val json = BayeuxMessages.connect(clientId, handshake.connectOptionalFields)
                            transport.send(json)
                            for (listener in listeners) {
                                listener.onConnected()
                            }
                        } else transport.close()
                        continue
                    }
                    "/meta/subscribe" -> {
                        // Unsuccessful subscribe replies are ignored and reach no listener; the
                        // same holds for unsubscribe below.
                        if (isSuccessful) for (listener in listeners) {
                            val subscription = message.optString("subscription")
                            listener.onSubscribed(subscription)
                        }
                        continue
                    }
                    "/meta/unsubscribe" -> {
                        if (isSuccessful) for (listener in listeners) {
                            val subscription = message.optString("subscription")
                            listener.onUnsubscribed(subscription)
                        }
                        continue
                    }
                    "/meta/connect" -> {
                        val client = clientId
                        val handshake = handshake
                        // An unsuccessful connect reply, or one that arrives without a stored
                        // handshake or client id, closes the socket and tells every listener it is
                        // disconnected.
                        if (isSuccessful && handshake != null && client != null) {
                            if (shouldReconnect) {
                                val json = BayeuxMessages.connect(client, handshake.connectOptionalFields)
                                transport.send(json)
                            }
                        } else {
                            transport.close()
                            for (listener in listeners) {
                                listener.onDisconnected()
                            }
                        }
                        continue
                    }
                    "/meta/disconnect" -> {
                        // An unsuccessful disconnect reply changes nothing.
                        if (isSuccessful) {
                            connected.set(false)
                            transport.close()
                            for (listener in listeners) {
                                listener.onDisconnected()
                            }
                        }
                        continue
                    }
                }
                // optJSONObject gives null when data is missing or is not an object, and such a
                // message reaches no listener. Otherwise each listener gets the data serialized
                // back to a JSON string.
                val data = message.optJSONObject("data")
                if (data != null) {
                    for (listener in listeners) {
                        val jsonData = data.toString()
                        listener.onMessage(channel, jsonData)
                    }
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connected.set(false)
            // Clearing the socket directly lets a later HandshakeRequest open a new one, since
            // openSocket refuses while a socket is set.
            transport.socket = null
            for (listener in listeners) {
                // Each listener hears of the drop first and then gets CLIENT_TRANSPORT_ERROR.
                listener.onDisconnected()
                listener.onError(BayeuxError.CLIENT_TRANSPORT_ERROR)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connected.set(false)
            // As in onFailure, the socket reference is dropped so that openSocket can succeed
            // again.
            transport.socket = null
            for (listener in listeners) {
                listener.onDisconnected()
            }
        }
    }
}
