/*
 * Builds a StateChanged event from the change's first and second values, in that order.
 */
package lorlavex.internal

import zendesk.lorlavex.android.ConversationEvent

internal class StateSnapshotFactory(private val state: StateChange) : () -> Any {
    override fun invoke(): Any {
        return ConversationEvent.StateChanged(state.first, state.second)
    }
}
