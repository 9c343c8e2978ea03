/*
 * Queues a ResultStateProvider for every received value, with no success check.
 */
package lorlavex.internal

internal class StateEventMapper(private val state: Action.ValueReceived) : (MapEventsScope) -> Unit {
    override fun invoke(mapEvents: MapEventsScope) {
        mapEvents.add(ResultStateProvider(state))
    }
}
