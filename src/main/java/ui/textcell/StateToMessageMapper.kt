package ui.textcell

import actionbutton.ActionButton
import actionbutton.ActionButtonRendering
import actionbutton.ActionButtonState
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * Applies one ActionButton's fields and the cell's callbacks to a button rendering, overwriting
 * the fields it copies.
 */
internal class StateToMessageMapper(
    private val message: ActionButton,
    private val view: TextCellView,
) : (ActionButtonRendering) -> ActionButtonRendering {
    /**
     * Callbacks and colors come from view.rendering at each call, not at construction, so they follow the
     * view's current model.
     */
    override fun invoke(model: ActionButtonRendering): ActionButtonRendering =
        model.toBuilder()
            .state(mapMessageToState)
            .onActionButtonClicked(view.rendering.onActionButtonClicked)
            .onPostbackButtonClicked(view.rendering.onPostbackButtonClicked)
            .onWebViewActionButtonClicked(view.rendering.onWebViewActionButtonClicked)
            .build()

    // Enabled actions use the cell's action colors, others its disabled colors
    private val mapMessageToState: (ActionButtonState) -> ActionButtonState = { state ->
        state.copy(
            text = message.text,
            id = message.id,
            isEnabled = message.isEnabled,
            url = message.url,
            backgroundColor = if (message.isEnabled) view.rendering.state.actionColor else view.rendering.state.disabledColor,
            textColor = if (message.isEnabled) view.rendering.state.actionTextColor else view.rendering.state.disabledTextColor,
            metadata = message.metadata,
            isLoading = message.isLoading,
            size = message.size,
        )
    }
}
