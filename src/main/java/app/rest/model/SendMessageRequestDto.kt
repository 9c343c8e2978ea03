package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for sending a [SendMessageDto].
 */
@SerialName("zendesk.lorlavex.android.internal.rest.model.SendMessageRequestDto")
@Serializable
internal data class SendMessageRequestDto(
    /** The author of the message */
    val author: AuthorDto,
    /** The message to send */
    val message: SendMessageDto
)
