package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message as the server sends it; which fields are set depends on contentType. timestamp is in
 * seconds.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.MessageDto")
internal data class MessageDto(
    @SerialName("_id") val id: String,
    val authorType: String,
    val subtypes: List<String>? = null,
    val userId: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val timestamp: Double? = null,
    val contentType: String,
    val text: String? = null,
    val actions: List<MessageActionDto>? = null,
    val url: String? = null,
    val fileName: String? = null,
    val mediaType: String? = null,
    val size: Long? = null,
    val items: List<MessageItemDto>? = null,
    val hasMore: Boolean? = null,
    val fields: List<MessageFieldDto>? = null,
    val quotedMessageId: String? = null,
    val fallbackText: String? = null,
    val metadata: Map<String, @Contextual Any>? = null,
    val source: MessageSourceDto? = null,
    val externalId: String? = null
)
