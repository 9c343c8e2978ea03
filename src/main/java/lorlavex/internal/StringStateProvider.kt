/*
 * Produces a Failed state with the cause from a StringResultReceived action; it expects a Failure
 * result.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result as OperationResult
import zendesk.lorlavex.android.State

internal class StringStateProvider(
    private val source: Action.StringResultReceived,
) : () -> State {
    override fun invoke() = State.Failed((source.result as OperationResult.Failure).cause)
}
