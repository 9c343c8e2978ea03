/*
 * Collects the store's event flow and hands each event straight to the store's dispatch; run
 * suspends until the flow completes or its coroutine is cancelled.
 */
package lorlavex.internal

import kotlinx.coroutines.flow.FlowCollector
import lorlavex.StoreEvent

internal class StoreEventCollectJob(private val store: LorlaVexStore) {

    suspend fun run() {
        store.eventHolder.events.collect(StoreEventCollector(store))
    }

    class StoreEventCollector(
        private val store: LorlaVexStore
    ) : FlowCollector<StoreEvent> {

        override suspend fun emit(value: StoreEvent) {
            store.dispatch(value)
        }
    }
}
