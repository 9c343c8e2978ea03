// Stand-in for zendesk.conversationkit.android.model.attachments.DownloadAttachmentStatus of the
// Zendesk Messaging SDK (not served by any registry): progress of an attachment download, by
// attachment id, conversation and message.
package zendesk.conversationkit.android.model.attachments

sealed class DownloadAttachmentStatus {
    abstract val id: String
    abstract val conversationId: String
    abstract val messageId: String

    data class DownloadStatusStarted(
        override val id: String,
        override val conversationId: String,
        override val messageId: String,
        val downloadId: Long
    ) : DownloadAttachmentStatus()

    data class DownloadAttachmentFailed(
        override val id: String,
        override val conversationId: String,
        override val messageId: String
    ) : DownloadAttachmentStatus()
}
