/*
 * Sends a conversation's metadata update through the api and returns Done.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction

internal class UpdateConversationMetadataLambda(
    private val processor: UserActionProcessor,
    private val request: UserAction.UpdateConversationMetadata
    ): SuspendLambda0<ActionResult>() {

    override suspend operator fun invoke(): ActionResult = with(processor) {
        // A null map becomes empty and entries with null values are dropped, so the api gets only
        // non-null values; for example {a=1, b=null} is sent as {a=1}.
        api.updateConversationMetadata(request.conversationId, request.metadata.orEmpty().filterValues { it != null }.mapValues { it.value!! })
        return@with ActionResult.Done

    }
}
