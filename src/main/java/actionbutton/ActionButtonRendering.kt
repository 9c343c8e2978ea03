/*
 * Holds an action button's state and its three click callbacks in read-only properties, built only
 * through Builder. A new Builder starts from an empty ActionButtonState and callbacks that do
 * nothing. toBuilder copies a rendering's current values into a Builder, so a caller can change
 * some of them and build a new rendering while the old one keeps its values.
 */
package actionbutton

import zendesk.core.ui.android.internal.model.MessageActionSize

/** An action button's state and what its clicks do; changed through [toBuilder]. */
class ActionButtonRendering private constructor(builder: Builder) {
    val state: ActionButtonState = builder.state
    val onActionButtonClicked: (id: String, title: String) -> Unit = builder.onActionButtonClicked
    val onPostbackButtonClicked: (metadata: String, title: String) -> Unit = builder.onPostbackButtonClicked
    val onWebViewActionButtonClicked: (url: String, size: MessageActionSize, title: String) -> Unit =
        builder.onWebViewActionButtonClicked

    /**
     * The no-argument constructor gives the default rendering, with an empty state and callbacks
     * that do nothing.
     */
    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    class Builder() {
        internal var state = ActionButtonState()
        internal var onActionButtonClicked: (String, String) -> Unit = { _, _ -> }
        internal var onPostbackButtonClicked: (String, String) -> Unit = { _, _ -> }
        internal var onWebViewActionButtonClicked: (String, MessageActionSize, String) -> Unit = { _, _, _ -> }

        internal constructor(rendering: ActionButtonRendering) : this() {
            state = rendering.state
            onActionButtonClicked = rendering.onActionButtonClicked
            onPostbackButtonClicked = rendering.onPostbackButtonClicked
            onWebViewActionButtonClicked = rendering.onWebViewActionButtonClicked
        }

        // Takes a function of the current state rather than a new state, so calls compose: state {
        // it.copy(text = "OK") } then state { it.copy(isLoading = true) } keeps both changes.
        fun state(update: (ActionButtonState) -> ActionButtonState) = apply { state = update(state) }

        fun onActionButtonClicked(listener: (String, String) -> Unit) = apply { onActionButtonClicked = listener }

        fun onPostbackButtonClicked(listener: (String, String) -> Unit) = apply { onPostbackButtonClicked = listener }

        fun onWebViewActionButtonClicked(listener: (String, MessageActionSize, String) -> Unit) =
            apply { onWebViewActionButtonClicked = listener }

        fun build() = ActionButtonRendering(this)
    }
}
