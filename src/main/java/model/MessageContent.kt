package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a message carries; the kinds follow the content types of the conversation API. */
@Serializable
@SerialName("zendesk.lorlavex.android.model.MessageContent")
internal sealed class MessageContent {
    @Serializable
    @SerialName("text")
    data class TextContent(val text: String) : MessageContent()

    /** A file already on the server. */
    @Serializable
    @SerialName("file")
    data class FileContent(
        val text: String,
        val url: String,
        val mediaUrl: String,
        val mediaType: String,
        val mediaSize: Long
    ) : MessageContent()

    /** A local file waiting to be uploaded. */
    @Serializable
    @SerialName("fileUpload")
    data class FileUpload(
        val uri: String,
        val name: String,
        val size: Long,
        val mimeType: String
    ) : MessageContent()

    /** A form the business asks the user to fill in. */
    @Serializable
    @SerialName("form")
    data class FormContent(val fields: List<FormField>) : MessageContent()

    /** The user's answer to a form. */
    @Serializable
    @SerialName("formResponse")
    data class FormResponseContent(
        val quotedMessageId: String = "",
        val response: List<FormField> = emptyList()
    ) : MessageContent()

    /** Form fields sent in one message; [formLocalId] is the id of that message. */
    @Serializable
    @SerialName("items")
    data class ItemsContent(
        val hasMore: Boolean,
        val items: List<FormField>,
        val formLocalId: String
    ) : MessageContent()

    /** Fields quoting an earlier form message. */
    @Serializable
    @SerialName("quoted")
    data class QuotedContent(
        val quotedMessageId: String,
        val items: List<FormField>
    ) : MessageContent()

    @Serializable
    @SerialName("unsupported")
    class UnsupportedContent : MessageContent() {
        override fun equals(other: Any?): Boolean = other is UnsupportedContent

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
