/*
 * Forwards the action's activity data and conversation id to the processor's api. It returns the
 * plain Unit result, so nothing from the call reaches the caller.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction

/**
 * Send activity Lambda
 */
internal class SendActivityDataLambda(
    val processor: UserActionProcessor,
    val action: UserAction.SendActivityData) :
	suspend () -> ActionResult {
	override suspend fun invoke(): ActionResult {
        /**
         * Send the activity data
         */
		processor.api.sendActivityData(action.activityData, action.conversationId)
		return ActionResult.Unit
	}
}
