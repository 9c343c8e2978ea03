/*
 * Turns a RecordFetched action holding a Success into a RecordChanged state with its value.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result as OperationResult
import zendesk.lorlavex.android.State

internal class MapStateProvider(
    private val source: Action.RecordFetched,
) : () -> State {
    override fun invoke() = State.RecordChanged((source.result as OperationResult.Success).value)
}
