/*
 * Routes a StringResultReceived action by its result: Success goes to StringResultStateProvider,
 * Failure to StringStateProvider, which yields a Failed state carrying the failure cause.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result as OperationResult

internal class MapTextEventsAction(
    private val source: Action.StringResultReceived,
) : (MapEventsScope) -> Unit {
    override fun invoke(mapEvents: MapEventsScope) {
        when (source.result) {
            is OperationResult.Success -> mapEvents.updateStateWith(StringResultStateProvider(source))
            is OperationResult.Failure -> mapEvents.updateStateWith(StringStateProvider(source))
        }
    }
}
