/*
 * Refreshes one conversation through the processor's api and wraps the returned Conversation in a
 * successful ActionResult.
 */
package app.user.actions

import zendesk.lorlavex.android.Result
import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction.RefreshConversation
import model.Conversation

internal class ProcessRefreshConversationCoroutine(
    private val processor: UserActionProcessor,
    private val action: RefreshConversation
) {
    suspend operator fun invoke(): ActionResult {
        // Any exception thrown by refreshConversation leaves invoke unchanged, because no Failure
        // result is built here.
        val conversation: Conversation = processor.api.refreshConversation((action.conversationId))
        return ActionResult.Conversation(Result.Success(conversation))
    }
}
