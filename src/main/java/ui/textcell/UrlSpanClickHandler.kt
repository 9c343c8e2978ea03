/*
 * URL span whose click goes to the view's current onUrlClicked when set, and otherwise to
 * URLSpan's default handling.
 */
package ui.textcell

import android.text.style.URLSpan
import android.view.View
import zendesk.ui.android.conversation.textcell.TextCellView

internal class UrlSpanClickHandler(
    private val view: TextCellView,
    url: String,
) : URLSpan(url) {
    override fun onClick(widget: View) {
        view.rendering
            .onUrlClicked
            ?.invoke(url)
            ?: super.onClick(widget)
    }
}
