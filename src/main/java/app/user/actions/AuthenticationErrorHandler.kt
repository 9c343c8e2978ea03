/*
 * Turns HTTP auth failures from a suspending action into ActionResult values. Re-authentication
 * falls back to revocation when the session is invalid or no login URL comes back. Both paths
 * disconnect the local cache before reconnecting the socket.
 */
package app.user.actions

import app.faye.LocalCache
import conversation.memory.ConversationApi
import lorlavex.internal.ActionResult
import retrofit2.HttpException
import zendesk.lorlavex.android.Result

internal class AuthenticationErrorHandler(
    private val apiClient: ConversationApi,
    private val sessionManager: LocalCache,
) {

    // 401 revokes the user, 403 tries to re-authenticate, anything else is rethrown.
    suspend fun executeWithAuthErrorHandling(block: suspend () -> ActionResult): ActionResult =
        try {
            block()
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> revokeUser(e)
                403 -> reAuthenticateUser(e)
                else -> throw e
            }
        }

    suspend fun reAuthenticateUser(e: HttpException): ActionResult {
        if (apiClient.session.isSessionInvalid()) {
            return revokeUser(e)
        }

        apiClient.session.refresh(true)
        sessionManager.disconnect()
        apiClient.socket.connect()

        val userInfo = apiClient.getUserInfo()

        // A login URL yields a redirect; a null one revokes the user, keeping the 403 as the
        // cause.
        return userInfo.loginUrl?.let {
            ActionResult.Redirect(it)
        } ?: revokeUser(e)
    }

    suspend fun revokeUser(cause: Throwable?): ActionResult.UserRevoked {
        sessionManager.disconnect()
        apiClient.socket.connect()

        // A null cause gives a successful UserRevoked result; a non-null one wraps the cause as a
        // failure.
        val result = cause?.let {
            Result.Failure(cause)
        } ?: Result.Success(Unit)

        return ActionResult.UserRevoked(result)
    }
}
