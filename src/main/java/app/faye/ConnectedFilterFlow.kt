package app.faye

import zendesk.lorlavex.android.ConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that only passes on [ConnectionStatus.CONNECTED_REALTIME] values of the [upstream] flow.
 * Used while waiting for the Faye client to be connected.
 */
class ConnectedFilterFlow(
    private val upstream: Flow<ConnectionStatus>
) : Flow<ConnectionStatus> {
    class ConnectedFilterCollector(
        private val downstream: FlowCollector<ConnectionStatus>
    ) : FlowCollector<ConnectionStatus> {
        override suspend fun emit(value: ConnectionStatus) {
            // Every other status is dropped, so a collector awaiting the first emission resumes
            // only once the realtime connection is up.
            if (value == ConnectionStatus.CONNECTED_REALTIME) {
                downstream.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<ConnectionStatus>) {
        // Ends only when upstream ends.
        upstream.collect(ConnectedFilterCollector(collector))
    }
}
