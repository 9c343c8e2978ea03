package lorlavex.internal

import model.Conversation
import model.Message2
import zendesk.lorlavex.android.Result

/** The outcome of one processed user action, from which the store derives its follow-up actions. */
internal sealed class Effect {
    data class ActionState(val result: Result<Any?>) : Effect()

    /** A message was sent; on failure [message] is the one that was being sent. */
    data class MessageState(
        val result: Result<Message2>,
        val message: Message2,
        val conversation: Conversation?
    ) : Effect()

    data class ConversationInfoState(val conversation: Conversation?) : Effect()

    data class HandoffState(val cause: Throwable, val conversation: Conversation?) : Effect()

    data class InputState(val data: Any?, val text: String?) : Effect()
}
