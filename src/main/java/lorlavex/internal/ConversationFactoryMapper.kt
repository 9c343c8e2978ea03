/*
 * Queues a ConversationFactory only when the change's result is a success, which keeps that
 * factory's cast from failing.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result

internal class ConversationFactoryMapper(
    private val state: ConversationChange
) : (MapEventsScope) -> Unit {

    override fun invoke(mapEvents: MapEventsScope) {
        if (state.result is Result.Success) {
            mapEvents.add(ConversationFactory(state))
        }
    }
}
