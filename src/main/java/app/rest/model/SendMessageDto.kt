package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a DTO of the message to be sent to the server. Subclasses of this class will be
 * serialized into JSON and sent to the server with [SendMessageRequestDto].
 */
@SerialName("zendesk.lorlavex.android.internal.rest.model.SendMessageDto")
@Serializable
internal sealed class SendMessageDto {
    /**
     * Serialized to JSON and sent to the server as a response to a form.
     */
    @SerialName("formResponse")
    @Serializable
    data class FormResponse(
        /** The role of the user */
        val role: String,
        /** Additional metadata about the message */
        val metadata: Map<String, @Contextual Any>? = null,
        /** Additional payload about the message */
        val payload: String? = null,
        /** Fields describing the response */
        val fields: List<SendFieldResponseDto>,
        /** The ID of the quoted message. */
        val quotedMessageId: String
    ) : SendMessageDto()

    /**
     * Serialized to JSON and sent to the server as a text message.
     */
    @SerialName("text")
    @Serializable
    data class Text(
        /** The role of the user */
        val role: String,
        /** Additional metadata about the message */
        val metadata: Map<String, @Contextual Any>? = null,
        /** Additional payload about the message */
        val payload: String? = null,
        /** The text of the message */
        val text: String
    ) : SendMessageDto()

    /**
     * The serialization plugin adds serializer() to this companion. The empty body also lets
     * extension functions be declared on SendMessageDto.Companion and called as
     * SendMessageDto.name(). As a sealed class, each subclass is encoded with a discriminator
     * holding its SerialName, "text" or "formResponse".
     */
    internal companion object
}
