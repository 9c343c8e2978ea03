/*
 * Describes one form field as decoded from JSON by kotlinx.serialization, with the `_id` key
 * mapped to `id` and choice lists held as name/label pairs.
 */
package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata values are typed Any, so decoding needs a contextual serializer for Any registered in
 * the serializers module, or it fails at runtime.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.MessageFieldDto")
data class MessageFieldDto(
    @SerialName("_id") val id: String,
    val name: String,
    val label: String,
    val type: String,
    val metadata: Map<String, @Contextual Any>?,
    val placeholder: String?,
    val text: String?,
    val minSize: Int?,
    val maxSize: Int?,
    val email: String?,
    val options: List<MessageFieldOptionDto>?,
    val select: List<MessageFieldOptionDto>?,
    val selectSize: Int?
)
