/*
 * Logs in with the action's jwt through the processor's api. It then sends a DisconnectRequest
 * through the coroutine runner and reports the login value as a UserLoggedIn success.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import messaging.DisconnectRequest
import zendesk.lorlavex.android.Result

/**
 * Login user Lambda
 */
internal class ProcessLoginUserLambda(
    val processor: UserActionProcessor,
    val action: UserAction.LoginUser) :
    suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        val result = processor.api.login(action.jwt)

        // Runs only after login returns, so if login throws, no disconnect request is sent.
        processor.coroutineRunner.send(DisconnectRequest())
        return ActionResult.UserLoggedIn(Result.Success(result))
    }
}
