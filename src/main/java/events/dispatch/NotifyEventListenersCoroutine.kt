/*
 * Calls onEvent on each listener in the shared EventDispatcherState, one at a time, in the order
 * the listeners were first added to the set.
 */
package events.dispatch

import app.chat.state.SessionState

internal class NotifyEventListenersCoroutine(
    private val state: EventDispatcherState,
    private val listeners: SessionState
) {

    suspend fun run() {
        for (listener in state.listeners) {
            listener.onEvent()
        }
    }
}
