package lorlavex.internal

import lorlavex.StoreAction

/** Collects the store actions an [Effect] leads to, in the order they are added. */
internal class EventMapperScope {
    val actions = mutableListOf<StoreAction>()

    fun addEvent(factory: () -> StoreAction) {
        actions += factory()
    }

    /** Adds the mapped action only when [value] is present. */
    fun <T> mapEvent(value: T?, mapper: (T) -> StoreAction) {
        if (value != null) actions += mapper(value)
    }
}
