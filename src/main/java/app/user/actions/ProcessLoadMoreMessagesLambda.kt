package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import zendesk.conversationkit.android.Result

/**
 * Load more messages Lambda
 */
internal class ProcessLoadMoreMessagesLambda(
    val processor: UserActionProcessor,
    val action: UserAction.LoadMoreMessages) :
    suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        val cUser = processor.api.getMessages(action.conversationId, action.beforeTimestamp)

        val updatedConversation = processor.api.loadConversation(action.conversationId)

        // first() throws NoSuchElementException when no messages come back; the first message's
        // page becomes the next page.
        val nextPage = cUser.messages.first().page
        return ActionResult.LoadedMore(action.conversationId, updatedConversation, nextPage, Result.Success(cUser.messages))
    }
}
