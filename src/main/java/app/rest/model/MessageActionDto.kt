package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A button on a message or carousel item; type tells link, postback, reply, buy and so on apart.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.MessageActionDto")
data class MessageActionDto(
    @SerialName("_id") val id: String,
    val type: String,
    val text: String? = null,
    val uri: String? = null,
    val payload: String? = null,
    val iconUrl: String? = null,
    val amount: Long? = null,
    val currency: String? = null,
    val state: String? = null,
    val fallback: String? = null,
    val `default`: Boolean? = null,
    val metadata: Map<String, @Contextual Any>? = null
)
