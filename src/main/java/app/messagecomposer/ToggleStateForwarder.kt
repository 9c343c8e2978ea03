/*
 * Forwards only whether each FocusState is focused, true or false, to the callback.
 */
package app.messagecomposer

import androidx.compose.ui.focus.FocusState

class ToggleStateForwarder(val callback: (Boolean) -> Unit) : Function1<FocusState, Unit> {
    override operator fun invoke(it: FocusState) {
        val b = it.isFocused
        callback(b)
    }
}
