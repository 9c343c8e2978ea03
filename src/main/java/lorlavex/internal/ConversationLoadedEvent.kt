package lorlavex.internal

import model.Conversation
import zendesk.lorlavex.android.ConversationEvent
import zendesk.lorlavex.android.Result

internal class ConversationLoadedEvent(
    private val state: ConversationLoaded
) : () -> Any {
    /**
     * Casts throw unless result is a Success; ConversationLoadedEventMapper checks this first.
     */
    override fun invoke(): Any = ConversationEvent.Conversation((state.result as Result.Success).value as Conversation)
}
