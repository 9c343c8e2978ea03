package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import zendesk.lorlavex.android.Result

/**
 * Load more messages Lambda
 */
internal class ProcessLoadMoreMessagesLambda(
    val processor: UserActionProcessor,
    val action: UserAction.LoadMoreMessages) :
    suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        val cUser = processor.api.loadMoreMessages(action.conversationId, action.beforeTimestamp)

        val updatedConversation = processor.api.getPersistedConversation(action.conversationId)

        // The first message's page becomes the next page; when no messages come back, the
        // requested page is kept.
        val nextPage = cUser.messages.firstOrNull()?.beforeTimestamp ?: action.beforeTimestamp
        return ActionResult.LoadedMore(action.conversationId, updatedConversation, nextPage, Result.Success(cUser.messages))
    }
}
