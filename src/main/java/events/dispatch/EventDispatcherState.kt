/*
 * Shared holder of a coroutine dispatcher and a mutable listener set, in which a listener added
 * twice is stored only once.
 */
package events.dispatch

import app.chat.state.EventListener
import kotlinx.coroutines.CoroutineDispatcher

class EventDispatcherState(
    val mainDispatcher: CoroutineDispatcher
) {

    val listeners = mutableSetOf<EventListener>()

}
