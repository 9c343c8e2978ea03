/*
 * Tracks whether the device has a usable network and lets coroutines suspend until it does. The
 * state starts DISCONNECTED, is set from the active network at construction, and, once
 * awaitConnection first runs, is also driven by a registered network callback. awaitConnection
 * returns at once when the state is CONNECTED; otherwise it collects the state through a filter
 * that passes only CONNECTED values and stops after the first.
 */
package lorlavex.internal

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.take
import zendesk.lorlavex.android.ConnectionStatus as ConnectionState

internal class ConnectivityObserver(
    private val connectivityManager: ConnectivityManager?,
) {
    /**
     * Written by the init refresh and the callback, read by awaitConnection; a StateFlow keeps
     * only the latest value and gives it to each new collector.
     */
    private val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    private val networkCallback = ConnectivityCallback()
    /**
     * Never reset, so the callback is registered at most once per instance, even with concurrent
     * callers.
     */
    private val registered = AtomicBoolean(false)

    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connectionState.update { ConnectionState.CONNECTED }
        }

        override fun onLost(network: Network) {
            connectionState.update { ConnectionState.DISCONNECTED }
        }
    }

    init {
        refreshConnectionState()
    }

    suspend fun awaitConnection() {
        registerCallback()

        if (connectionState.value == ConnectionState.CONNECTED) {
            return
        }

        // A change to CONNECTED after the check above is still seen, since the StateFlow hands its
        // current value to a new collector first; take(1) ends collection after that value.
        ConnectedFlowCollector(connectionState).take(1)
            .collect(NoOpCollector)
    }

    private fun registerCallback() {
        // With no manager no callback is registered and the state keeps the value set at
        // construction.
        val connectivityManager = connectivityManager ?: return
        if (!registered.compareAndSet(false, true)) return

        refreshConnectionState()
        registered.set(true)

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback,
        )
    }

    private fun refreshConnectionState() {
        val manager = connectivityManager
        // True only when an active network exists, its capabilities are known and one of the
        // listed transports is present; any null step gives false.
        val isConnected =
            manager != null &&
                manager.activeNetwork?.let(manager::getNetworkCapabilities)?.let { capabilities ->
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                } == true
        if (isConnected) {
            connectionState.update { ConnectionState.CONNECTED }
        } else {
            connectionState.update { ConnectionState.DISCONNECTED }
        }
    }

    // Passes on only the CONNECTED states of the source flow.
    private class ConnectedFlowCollector(
        private val source: StateFlow<ConnectionState>,
    ) : Flow<ConnectionState> {
        override suspend fun collect(collector: FlowCollector<ConnectionState>) {
            source.collect(ConnectedFilterCollector(collector))
        }

        class ConnectedFilterCollector(
            private val downstream: FlowCollector<ConnectionState>,
        ) : FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) {
                if (value == ConnectionState.CONNECTED) {
                    downstream.emit(value)
                }
            }
        }
    }

    private object NoOpCollector : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {}
    }
}
