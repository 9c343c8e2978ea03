package lorlavex.internal

import zendesk.lorlavex.android.State

/**
 * Collects what an [Action] result means to the outside: the conversation events for listeners, in
 * order, and the last state it leaves the kit in.
 */
internal class MapEventsScope {
    val events = mutableListOf<Any>()
    var state: State? = null
        private set

    fun add(factory: () -> Any) {
        events += factory()
    }

    /** Adds the mapped event only when [value] is present. */
    fun <T> addValue(value: T?, mapper: (T) -> Any) {
        if (value != null) events += mapper(value)
    }

    fun updateStateWith(provider: () -> State) {
        state = provider()
    }
}
