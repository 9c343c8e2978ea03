package actionbutton

import zendesk.core.ui.android.internal.model.MessageActionSize

/** A button under a message: its text and id, where it leads, and whether it can be pressed now. */
data class ActionButton(
    val id: String,
    val text: String,
    val url: String? = null,
    val metadata: String? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val size: MessageActionSize? = null
)
