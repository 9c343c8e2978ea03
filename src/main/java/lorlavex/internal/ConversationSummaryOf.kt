/*
 * Stateless singleton that wraps whatever conversation it is given in a Conversation event.
 */
package lorlavex.internal

import model.Conversation
import zendesk.lorlavex.android.ConversationEvent

internal object ConversationSummaryOf : (Conversation) -> Any {
    override fun invoke(conversation: Conversation): Any = ConversationEvent.Conversation(conversation)
}
