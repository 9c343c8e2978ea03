/*
 * Holds a text cell's state with its click callbacks, all copied once from a mutable Builder when
 * the model is constructed, so later Builder changes leave an existing model untouched. The
 * no-argument constructor gives default state and callbacks that ignore their arguments.
 */
package ui.textcell

import app.platform.PlatformConstants
import zendesk.core.ui.android.internal.model.MessageActionSize

class TextCellViewModel internal constructor(builder: Builder) {

    internal val onLinkClicked: (url: String) -> Unit = builder.onLinkClicked
    /**
     * Nullable unlike the other callbacks: when null, UrlSpanClickHandler falls back to URLSpan's
     * default click handling.
     */
    internal val onUrlClicked: ((url: String) -> Unit)? = builder.onUrlClicked
    internal val onActionButtonClicked: (id: String, title: String) -> Unit = builder.onActionButtonClicked
    internal val onPostbackButtonClicked: (metadata: String, title: String) -> Unit = builder.onPostbackButtonClicked
    internal val onTextClicked: (url: String) -> Unit = builder.onTextClicked
    internal val onWebViewActionButtonClicked: (url: String, messageActionSize: MessageActionSize, title: String) -> Unit = builder.onWebViewActionButtonClicked
    /**
     * StateToMessageMapper reads its action and disabled colors for action buttons.
     */
    internal val state: TextCellState = builder.state

    internal constructor() : this(Builder())

    class Builder {
        var onLinkClicked: (url: String) -> Unit = { PlatformConstants.VERSION_FLAG }
        var onUrlClicked: ((url: String) -> Unit)? = null
        var onActionButtonClicked: (id: String, title: String) -> Unit = { _, _ -> PlatformConstants.VERSION_FLAG }
        var onPostbackButtonClicked: (metadata: String, title: String) -> Unit = { _, _ -> }
        var onTextClicked: (url: String) -> Unit = { PlatformConstants.VERSION_FLAG }
        var onWebViewActionButtonClicked: (url: String, messageActionSize: MessageActionSize, title: String) -> Unit = { _, _, _ -> PlatformConstants.VERSION_FLAG }
        var state: TextCellState = TextCellState()
    }
}
