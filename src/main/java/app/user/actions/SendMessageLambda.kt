/*
 * Sends a message to a conversation through the api, then reads that conversation back from
 * persisted storage. It returns the sent message, the conversation id and the conversation in one
 * SendMessage result.
 */
package app.user.actions

import zendesk.lorlavex.android.Result
import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction

internal class SendMessageLambda(
    private val processor: UserActionProcessor,
    private val request: UserAction.SendMessage
    ): SuspendLambda0<ActionResult>() {
    override suspend operator fun invoke(): ActionResult = with(processor) {
        val conversationId = request.conversationId
        val message = api.sendMessage(request.message, conversationId)
        val result = Result.Success(message)

        // This read runs only after sendMessage has returned without throwing.
        val conversation = api.getPersistedConversation(conversationId)

        return@with ActionResult.SendMessage(result, conversationId, message, conversation)
    }

}
