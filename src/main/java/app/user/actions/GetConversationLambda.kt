/*
 * Wraps a remote fetch of one conversation as a suspend function: it asks the processor's api for
 * the action's conversation and returns it as a Handled success with false.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import zendesk.lorlavex.android.Result

/**
 * Get conversation lambda
 */
internal class GetConversationLambda(
    val processor: UserActionProcessor,
    val action: UserAction.GetConversation) :
    suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
            return ActionResult.Handled(Result.Success(processor.api.getConversationRemotely(action.conversationId)), false)
    }
}
