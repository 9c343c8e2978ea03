/*
 * Creates a conversation through the processor's api from the request's proactive message id and
 * the metadata manager's current metadata, then fetches the user and returns both together.
 */
package app.user.actions

import zendesk.lorlavex.android.Result
import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction

internal class CreateConversationLambda(
    private val processor: UserActionProcessor,
    private val request: UserAction.CreateConversation
    ): SuspendLambda0<ActionResult>() {
    override suspend operator fun invoke(): ActionResult = with(processor) {
        val conversation = api.createConversation(
            request.proactiveMessageId,
            metadataManager.getMetadata()
        )
        // Only success is wrapped here; if an api call throws, the exception leaves invoke instead
        // of becoming a failure Result.
        val result = Result.Success(conversation)

        val user = api.getUser()
        return@with ActionResult.CreateConversation(result, user)
    }
}
