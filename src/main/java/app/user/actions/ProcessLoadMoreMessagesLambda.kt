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

        // first() throws NoSuchElementException when no messages come back; the first message's
        // page becomes the next page.
        val nextPage = cUser.messages.first().beforeTimestamp
        return ActionResult.LoadedMore(action.conversationId, updatedConversation, nextPage, Result.Success(cUser.messages))
    }
}
