package lorlavex.internal

import model.Conversation
import model.Message2
import zendesk.lorlavex.android.Result

/** The result of processing one user action, before it is turned into events. */
internal sealed class Action {
    data class RecordReceived(val result: Result<Any?>) : Action()

    data class RecordFetched(val result: Result<Any?>) : Action()

    data class ValueReceived(val value: Any?) : Action()

    data class StringResultReceived(val result: Result<String>) : Action()
}

/** A conversation was fetched. */
internal data class ConversationLoad(val result: Result<Conversation>) : Action()

/** A conversation was changed on the server. */
internal data class ConversationChange(val result: Result<Conversation>) : Action()

/** A conversation was created or started. */
internal data class ConversationSummary(val result: Result<Conversation>) : Action()

/** A conversation was loaded into the state. */
internal data class ConversationLoaded(val result: Result<Conversation>) : Action()

/** A conversation after a message was added to it. */
internal data class MessageCount(val result: Result<Conversation>) : Action()

/** A message of the conversation with this [id] changed. */
internal data class MessageLoad(val id: String) : Action()

/** Older messages of the conversation with this [id]. */
internal data class MessagesLoad(
    val messages: Result<List<Message2>>,
    val conversationResult: Conversation?,
    val id: String
) : Action()

/** The connection state moved from [first] to [second]. */
internal data class StateChange(val first: Any?, val second: Any?) : Action()
