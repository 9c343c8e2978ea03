/*
 * Builds an EventFailed action carrying the handoff state's cause; MapEventsSubscriptionLambda
 * queues it for each handoff state.
 */
package lorlavex.internal

import lorlavex.StoreAction

internal class EventFactory(private val state: Effect.HandoffState) : Function0<StoreAction.EventFailed> {
    override fun invoke(): StoreAction.EventFailed {
        return StoreAction.EventFailed(state.cause)
    }

}
