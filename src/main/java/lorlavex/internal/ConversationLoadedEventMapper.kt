/*
 * Adds a ConversationLoadedEvent for the loaded state when its result is a success and adds
 * nothing on failure.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result

internal class ConversationLoadedEventMapper(
    private val state: ConversationLoaded
) : (MapEventsScope) -> Unit {

    override fun invoke(mapEvents: MapEventsScope) {
        if (state.result is Result.Success) {
            mapEvents.add(ConversationLoadedEvent(state))
        }
    }
}
