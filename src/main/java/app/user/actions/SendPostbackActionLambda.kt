/*
 * Posts a postback action for a conversation through the api and reports success.
 */
package app.user.actions

import zendesk.lorlavex.android.Result
import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction

internal class SendPostbackActionLambda(private val processor: UserActionProcessor, private val request: UserAction.SendPostbackAction): SuspendLambda0<ActionResult>() {
    override suspend operator fun invoke(): ActionResult = with(processor) {
        api.sendPostbackAction(request.conversationId, request.actionId)
        // The result carries the request's action id, not anything returned by sendPostbackAction.
        return@with ActionResult.SendPostbackAction(Result.Success(request.actionId))
    }
}
