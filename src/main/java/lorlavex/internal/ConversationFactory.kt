/*
 * Wraps the change's successful result in a MessageCount event; its casts hold only if callers
 * first confirm the result is a Result.Success.
 */
package lorlavex.internal

import model.Conversation as ConversationState
import zendesk.lorlavex.android.ConversationEvent
import zendesk.lorlavex.android.Result

internal class ConversationFactory(
    private val state: ConversationChange
) : () -> Any {
    override fun invoke(): Any = ConversationEvent.MessageCount((state.result as Result.Success).value as ConversationState)
}
