package messaging

import org.json.JSONObject

/** A client of a Bayeux (Faye) server: requests go out through [send], replies come to the listeners. */
internal interface BayeuxConnection {
    fun addListener(listener: BayeuxListener)

    fun removeListener(listener: BayeuxListener)

    fun isConnected(): Boolean

    fun send(message: BayeuxMessage)
}

/** What a Bayeux client tells its users. */
internal interface BayeuxListener {
    fun onConnected()

    fun onDisconnected()

    fun onSubscribed(channel: String)

    fun onUnsubscribed(channel: String)

    /** A message on [channel]; [data] is its "data" object as JSON text. */
    fun onMessage(channel: String, data: String)

    fun onError(error: BayeuxError)
}

internal enum class BayeuxError {
    /** A request that needs a handshaken session was sent before the handshake succeeded. */
    CLIENT_NOT_CONNECTED_ERROR,

    /** The web socket failed. */
    CLIENT_TRANSPORT_ERROR
}

/** Fields a request may carry besides its own: [ext] is the Bayeux extension object. */
internal data class OptionalFields(val ext: JSONObject? = null)

/** A request to a Bayeux server. */
internal sealed interface BayeuxMessage

/**
 * Opens the session. [connectOptionalFields] go with every `/meta/connect` of the session; an empty
 * [supportedConnTypes] means the default connection types.
 */
internal data class HandshakeRequest(
    val supportedConnTypes: List<String> = emptyList(),
    val optionalFields: OptionalFields = OptionalFields(),
    val connectOptionalFields: OptionalFields = OptionalFields()
) : BayeuxMessage

internal data class ConnectRequest(
    val channel: String,
    val optionalFields: OptionalFields = OptionalFields()
) : BayeuxMessage

internal data class DisconnectRequest(val optionalFields: OptionalFields = OptionalFields()) : BayeuxMessage

internal data class SubscribeRequest(
    val channel: String,
    val optionalFields: OptionalFields = OptionalFields()
) : BayeuxMessage

internal data class UnsubscribeRequest(
    val channel: String,
    val optionalFields: OptionalFields = OptionalFields()
) : BayeuxMessage
