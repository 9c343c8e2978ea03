package actionbutton

import zendesk.core.ui.android.internal.model.MessageActionSize

/** What an action button shows: its text, colours and whether it is enabled or loading. */
data class ActionButtonState(
    val text: String = "",
    val id: String = "",
    val isEnabled: Boolean = true,
    val url: String? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val metadata: String? = null,
    val isLoading: Boolean = false,
    val size: MessageActionSize? = null
)
