/*
 * Refreshes the user through the api, then reads the persisted copy of that user's default
 * conversation and returns both in a RefreshUser result.
 */
package app.user.actions

import zendesk.lorlavex.android.Result
import lorlavex.internal.ActionResult
import model.Conversation

internal class RefreshUserSuspendLambda(private val processor: UserActionProcessor): SuspendLambda0<ActionResult>() {
    override suspend operator fun invoke(): ActionResult = with(processor) {
        val user = api.refreshUser()
        val result = Result.Success(user)

        // Fetch the default conversation
        val defaultConversationId: String? = user.conversations.firstOrNull { it.isDefault }?.id
        val conversation: Conversation? = api.getPersistedConversation(defaultConversationId)

        return@with ActionResult.RefreshUser(result, conversation)
    }

}
