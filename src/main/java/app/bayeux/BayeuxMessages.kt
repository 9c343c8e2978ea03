package app.bayeux

import messaging.OptionalFields
import org.json.JSONException
import org.json.JSONObject

/** Builds the JSON frames of the Bayeux protocol; a frame that can't be built is an empty string. */
internal object BayeuxMessages {
    /** Connection types offered in the handshake when the request names none. */
    val DEFAULT_CONNECTION_TYPES = listOf("websocket")

    /** Puts [value] under [key] when there is one. */
    fun putField(json: JSONObject, key: String, value: Any?) {
        if (value != null) json.put(key, value)
    }

    fun publish(channel: String, fields: OptionalFields): String = frame {
        put("channel", channel)
        putField(this, "ext", fields.ext)
    }

    fun connect(clientId: String, fields: OptionalFields): String = frame {
        put("channel", "/meta/connect")
        put("clientId", clientId)
        put("connectionType", "websocket")
        putField(this, "ext", fields.ext)
    }

    fun unsubscribe(clientId: String, channel: String, fields: OptionalFields): String = frame {
        put("channel", "/meta/unsubscribe")
        put("clientId", clientId)
        put("subscription", channel)
        putField(this, "ext", fields.ext)
    }

    private fun frame(build: JSONObject.() -> Unit): String = try {
        JSONObject().apply(build).toString()
    } catch (exception: JSONException) {
        ""
    }
}
