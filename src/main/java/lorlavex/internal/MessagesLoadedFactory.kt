/*
 * Holds an already resolved message list and emits it with the load state's id as MessagesLoaded.
 */
package lorlavex.internal

import model.Message2
import zendesk.lorlavex.android.ConversationEvent

internal class MessagesLoadedFactory(
    private val messages: List<Message2>,
    private val state: MessagesLoad
) : () -> Any {
    override fun invoke(): Any = ConversationEvent.MessagesLoaded(messages, state.id)
}
