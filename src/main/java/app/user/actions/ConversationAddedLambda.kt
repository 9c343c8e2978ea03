/*
 * Fetches one conversation by id from the remote API through the processor's api, and wraps it as
 * a successful ConversationAdded result.
 */
package app.user.actions

import zendesk.lorlavex.android.Result
import lorlavex.internal.ActionResult

internal class ConversationAddedLambda(private val processor: UserActionProcessor, private val conversationId: String): SuspendLambda0<ActionResult>() {
    override suspend operator fun invoke(): ActionResult = with(processor) {
        val conversation = api.getConversationRemotely(conversationId)
        return@with ActionResult.ConversationAdded(Result.Success(conversation))
    }
}
