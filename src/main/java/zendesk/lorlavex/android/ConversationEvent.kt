package zendesk.lorlavex.android

import model.Message2

/** What a conversation listener is told after the store has processed an action. */
internal sealed class ConversationEvent {
    /** A conversation that now holds its first message. */
    data class MessageCount(val conversation: model.Conversation) : ConversationEvent()

    data class Messages(val messages: List<Message2>) : ConversationEvent()

    data class Conversation(val conversation: model.Conversation) : ConversationEvent()

    /** A message changed in the conversation with this id. */
    data class MessageView(val message: Message2, val conversationId: String) : ConversationEvent()

    /** Older messages loaded for the conversation with this id. */
    data class MessagesLoaded(val messages: List<Message2>, val conversationId: String) : ConversationEvent()

    data class StateChanged(val previous: Any?, val current: Any?) : ConversationEvent()
}
