package lorlavex.internal

import model.ConversationState
import tj.v_2
import zendesk.lorlavex.android.ConversationEvent

internal class ConversationMessagesEvent(private val conversation: ConversationState) : () -> Any {
    /**
     * The messages go through v_2.p0 before wrapping; the rest of the conversation is not
     * included.
     */
    override fun invoke(): Any = ConversationEvent.Messages(v_2.p0(conversation.messages))
}
