/*
 * Adds a ConversationSummaryFactory to the event scope only when the load state's result is a
 * success; failures add nothing.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result

internal class ConversationEventMapper(private val state: ConversationLoad) : (MapEventsScope) -> Unit {

    override fun invoke(mapEvents: MapEventsScope) {
        if (state.result is Result.Success) {
            mapEvents.add(ConversationSummaryFactory(state))
        }
    }
}
