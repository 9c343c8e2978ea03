package lorlavex.internal

import zendesk.lorlavex.android.Result
import zendesk.lorlavex.android.State

internal class StringResultStateProvider(
    private val source: Action.StringResultReceived,
) : () -> State {
    /**
     * The cast throws unless result is a Success; MapTextEventsAction checks this first.
     */
    override fun invoke() = State.ValueUpdated((source.result as Result.Success).value)
}
