/*
 * Turns a successful load result into a Conversation event; its casts rely on
 * ConversationEventMapper having already checked for success.
 */
package lorlavex.internal

import model.Conversation
import zendesk.lorlavex.android.ConversationEvent
import zendesk.lorlavex.android.Result

internal class ConversationSummaryFactory(
    private val state: ConversationLoad
) : () -> Any {
    override fun invoke(): Any = ConversationEvent.Conversation((state.result as Result.Success).value as Conversation)
}
