/*
 * Builds a StatePair action from an input state's data and text, reading them only when invoked.
 */
package lorlavex.internal

import lorlavex.StoreAction

internal class StatePairFactory(private val input: Effect.InputState) : Function0<StoreAction.StatePair> {
    override fun invoke(): StoreAction.StatePair {
        return StoreAction.StatePair(input.data, input.text)
    }

}
