/*
 * Zero-argument callback that can first clear focus from the view at focusIndex, then runs
 * ResetAction with index and count, then requests focus on the item at index.
 */
package app.forms

import android.view.View

internal class ClearFocusAction(
    private val clearFocusFirst: Boolean,
    private val state: FormState<Any>,
    private val focusIndex: Int,
    private val index: Int,
    private val count: Int
) : () -> Unit {

    override fun invoke() {
        if (clearFocusFirst) {
            (state.items.getOrNull(focusIndex) as? View)?.clearFocus()
        }
        ResetAction(state, index, count).invoke()
        // getOrNull returns null for an out-of-range index, so no focus is requested.
        state.items.getOrNull(index)
            ?.let {
                FormState.requestFocus(it)
            }
    }
}
