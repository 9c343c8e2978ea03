/*
 * Always queues a MessagesLoaded factory, substituting an empty list when loading messages failed,
 * then passes the conversation result to addValue with ConversationSummaryOf as its event builder.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result

internal class MessagesStateMapper(private val state: MessagesLoad) : (MapEventsScope) -> Unit {
    override fun invoke(mapEvents: MapEventsScope) {
        val state = state
        val messages = when (val d = state.messages) {
            is Result.Success -> d.value
            is Result.Failure -> emptyList()
        }
        mapEvents.add(MessagesLoadedFactory(messages, state))
        mapEvents.addValue(state.conversationResult, ConversationSummaryOf)
    }
}
