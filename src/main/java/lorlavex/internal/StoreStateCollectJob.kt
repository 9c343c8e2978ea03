/*
 * Collects the store's state flow, wraps each emitted ZendeskEvent in StoreEvent.Wrapped and
 * dispatches it to the store; run suspends until the flow completes or its coroutine is cancelled.
 */
package lorlavex.internal

import kotlinx.coroutines.flow.FlowCollector
import lorlavex.StoreEvent
import zendesk.lorlavex.android.ZendeskEvent

internal class StoreStateCollectJob(
    private val store: LorlaVexStore
) {

    suspend fun run() {
        store.stateHolder.states.collect(StoreStateCollector(store))
    }

    class StoreStateCollector(
        private val store: LorlaVexStore
    ) : FlowCollector<ZendeskEvent> {

        override suspend fun emit(value: ZendeskEvent) {
            store.dispatch(StoreEvent.Wrapped(value))
        }
    }
}
