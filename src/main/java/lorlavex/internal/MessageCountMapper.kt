/*
 * Emits a Messages event only for a successful result whose conversation holds exactly one
 * message; failures, and counts such as zero or two, add nothing.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result

internal class MessageCountMapper(
    private val state: MessageCount
) : (MapEventsScope) -> Unit {
    override fun invoke(mapEvents: MapEventsScope) {
        val result = state.result
        if (result is Result.Success) {
            val conversation = result.value
            if (conversation.messages.size == 1) {
                mapEvents.add(ConversationMessagesEvent(conversation))
            }
        }
    }
}
