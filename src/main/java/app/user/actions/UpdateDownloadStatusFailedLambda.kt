package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import model.MessageUpdate
import zendesk.conversationkit.android.Result
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentStatus

/**
 * Update download status handler for failed downloads
 *
 * @property processor UserActionProcessor
 * @property action the action holding the download status
 */
internal class UpdateDownloadStatusFailedLambda(
    val processor: UserActionProcessor,
    val action: UserAction.UpdateDownloadStatus
) :
    suspend () -> ActionResult {
    /**
     * Stores the failed attachment status and reports the updated conversation
     *
     * @return
     */
    override suspend fun invoke(): ActionResult {
        // The cast throws ClassCastException unless the status is DownloadAttachmentFailed, so
        // this lambda suits failed-download actions only.
        val status = action.status as DownloadAttachmentStatus.DownloadAttachmentFailed
        val updatedConversation = processor.api.service.updateAttachmentStatus(
            status.id,
            MessageUpdate.Failed(0),
            status.conversationId,
            status.messageId
        )
        // Unlike the started case, the whole updated conversation is reported, wrapped as a
        // success.
        return ActionResult.DownloadFailureUpdated(Result.Success(updatedConversation))
    }
}
