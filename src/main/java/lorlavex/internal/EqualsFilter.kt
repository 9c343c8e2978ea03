/*
 * Predicate that matches store events equal, by ==, to one fixed target event.
 */
package lorlavex.internal

import lorlavex.StoreEvent

internal class EqualsFilter(val target: StoreEvent) : (StoreEvent) -> Boolean {
    override fun invoke(event: StoreEvent) = event == target
}
