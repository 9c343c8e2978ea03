/*
 * Loads conversations when invoked by passing the action's offset and fromCache flag straight to
 * the processor's api, then wraps the returned data as a ConversationsLoaded success.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import zendesk.lorlavex.android.Result

/**
 * Get conversations Lambda
 */
internal class GetConversationsLambda(
    val processor: UserActionProcessor,
    val action: UserAction.GetConversations) :
	suspend () -> ActionResult {
	override suspend fun invoke(): ActionResult {
		return ActionResult.ConversationsLoaded(Result.Success(processor.api.getConversations(action.offset, action.fromCache)))
	}
}
