/*
 * Pairs each message it is given with the load source's id in a MessageView event.
 */
package lorlavex.internal

import model.Message2
import zendesk.lorlavex.android.ConversationEvent

internal class MessageViewFactory(private val source: MessageLoad) : (Message2) -> Any {
    override fun invoke(message: Message2): Any = ConversationEvent.MessageView(message, source.id)
}
