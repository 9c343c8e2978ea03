/*
 * Reacts to a RecordReceived action: a Success result updates state through EventStateProvider,
 * which reads the value; a Failure changes nothing.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result as OperationResult

internal class MapEventsAction(
    private val source: Action.RecordReceived,
) : (MapEventsScope) -> Unit {
    override fun invoke(mapEvents: MapEventsScope) {
        when (source.result) {
            is OperationResult.Success -> mapEvents.updateStateWith(EventStateProvider(source))
            is OperationResult.Failure -> Unit
        }
    }
}
