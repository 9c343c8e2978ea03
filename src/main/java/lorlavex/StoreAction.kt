package lorlavex

import model.Conversation

/** Actions the store dispatches to itself while turning an effect into follow-up work. */
internal sealed class StoreAction {
    /** An action finished with this failure. */
    data class ActionLoaded(val cause: Throwable) : StoreAction()

    data class ConversationLoaded(val conversation: Conversation) : StoreAction()

    /** A handoff event could not be delivered. */
    data class EventFailed(val cause: Throwable) : StoreAction()

    /** Sending a message failed; the message stays in the state as it was. */
    data class LazyState(val cause: Throwable) : StoreAction()

    data class StatePair(val data: Any?, val text: String?) : StoreAction()
}
