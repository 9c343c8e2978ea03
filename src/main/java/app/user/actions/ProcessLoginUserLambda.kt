package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import zendesk.conversationkit.android.Result

/**
 * Login user Lambda
 */
internal class ProcessLoginUserLambda(
    val processor: UserActionProcessor,
    val action: UserAction.LoginUser) :
    suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        val result = processor.api.login(action.token)

        // Runs only after login returns; a throwing login skips the disconnect and returns no
        // result.
        processor.coroutineRunner.disconnect()
        return ActionResult.UserLoggedIn(Result.Success(result))
    }
}
