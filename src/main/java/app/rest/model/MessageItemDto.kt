/*
 * Describes one item with a title, a list of actions and optional media, decoded through
 * kotlinx.serialization.
 */
package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As with MessageFieldDto, metadata needs a contextual serializer for Any; `actions` has no
 * default and is non-null, so it must be present.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.MessageItemDto")
data class MessageItemDto(
    val title: String,
    val description: String?,
    val actions: List<MessageActionDto>,
    val size: String?,
    val metadata: Map<String, @Contextual Any>?,
    val mediaUrl: String?,
    val mediaType: String?
)
