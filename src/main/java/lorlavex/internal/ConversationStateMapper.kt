/*
 * Queues a StateSnapshotFactory for every state change, with no success check.
 */
package lorlavex.internal

internal class ConversationStateMapper(
    private val state: StateChange
) : (MapEventsScope) -> Unit {

    override fun invoke(mapEvents: MapEventsScope) {
        mapEvents.add(StateSnapshotFactory(state))
    }
}
