/*
 * Yields a ValueUpdated state carrying the value of a ValueReceived action.
 */
package lorlavex.internal

import zendesk.lorlavex.android.State

internal class ResultStateProvider(
    private val result: Action.ValueReceived,
) : () -> State {
    override fun invoke(): State = State.ValueUpdated(result.value)
}
