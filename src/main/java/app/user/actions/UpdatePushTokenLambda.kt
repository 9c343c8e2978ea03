/*
 * Sends the token to the processor's api, then reports a PushTokenUpdated success with Unit and
 * that same token, so the caller learns which token was stored.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import zendesk.lorlavex.android.Result

internal class UpdatePushTokenLambda(
    val processor: UserActionProcessor,
    val token: String
) :
    suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        processor.api.updatePushToken(token)
        return ActionResult.PushTokenUpdated(Result.Success(Unit),token)
    }
}
