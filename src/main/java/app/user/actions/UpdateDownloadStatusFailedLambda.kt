package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import model.MessageStatus
import zendesk.lorlavex.android.Result
import zendesk.conversationkit.android.model.attachments.DownloadAttachmentStatus

/**
 * Update download status handler for failed downloads
 *
 * @property processor UserActionProcessor
 * @property action the action holding the download status
 */
internal class UpdateDownloadStatusFailedLambda(
    val processor: UserActionProcessor,
    val action: UserAction.UpdateDownloadStatusAction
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
        val updatedConversation = processor.api.updateDownloadingStatus(
            status.id,
            MessageStatus.Failed(),
            status.messageId,
            status.conversationId
        )
        // Unlike the started case, the whole updated conversation is reported, wrapped as a
        // success.
        return ActionResult.DownloadFailureUpdated(Result.Success(updatedConversation))
    }
}
