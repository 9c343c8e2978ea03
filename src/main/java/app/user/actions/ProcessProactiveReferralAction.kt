/*
 * Fetches the conversation tied to a proactive message referral and wraps it as a successful
 * ProactiveReferral result; errors from the fetch propagate to the caller.
 */
package app.user.actions

import lorlavex.internal.ActionResult
import lorlavex.internal.UserAction
import zendesk.lorlavex.android.Result

internal class ProcessProactiveReferralAction(
    private val processor: UserActionProcessor,
    private val referral: UserAction.ProactiveMessageReferral,
) {
    suspend fun invoke(): ActionResult {
        val conversation = processor.api.getProactiveMessageConversation(referral.proactiveMessageId, referral.conversationId)
        return ActionResult.ProactiveReferral(Result.Success(conversation))
    }
}
