/*
 * Emits a Messages event holding a fresh list copy of the conversation's messages, taken when the
 * event is built.
 */
package lorlavex.internal

import model.Conversation as ConversationState
import zendesk.lorlavex.android.ConversationEvent

internal class ConversationMessagesEvent(private val conversation: ConversationState) : () -> Any {
    override fun invoke(): Any = ConversationEvent.Messages(conversation.messages.toList())
}
