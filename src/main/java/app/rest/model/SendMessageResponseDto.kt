package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The messages the server stored for a send-message request.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.SendMessageResponseDto")
internal data class SendMessageResponseDto(
    val messages: List<MessageDto>
)
