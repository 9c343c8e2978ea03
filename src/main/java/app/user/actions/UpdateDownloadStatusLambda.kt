package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import model.MessageStatus
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentStatus

/**
 * Update download status handler
 *
 * @property processor UserActionProcessor
 * @property action the action holding the download status
 */
internal class UpdateDownloadStatusLambda(
    val processor: UserActionProcessor,
    val action: UserAction.UpdateDownloadStatusAction
) :
    suspend () -> ActionResult {
    /**
     * Stores the new attachment status and reports the updated conversation
     *
     * @return
     */
    override suspend fun invoke(): ActionResult {
        // The cast throws ClassCastException unless the status is DownloadStatusStarted, so only
        // started-download actions may be routed here.
        val status = action.status as DownloadAttachmentStatus.DownloadStatusStarted
        val updatedConversation = processor.api.updateDownloadingStatus(
            status.id,
            MessageStatus.Downloading(),
            status.messageId,
            status.conversationId
        )
        // Only the conversation's id is reported, not the whole updated conversation.
        return ActionResult.DownloadStatusUpdated(status.downloadId, updatedConversation.id)
    }
}
