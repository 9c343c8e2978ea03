// Stand-in for zendesk.ui.android.conversation.textcell.TextCellView of the Zendesk UI SDK (no registry
// serves it): the text message cell, holding the project's TextCellViewModel as its rendering.
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.widget.FrameLayout
import ui.textcell.TextCellViewModel

class TextCellView(context: Context) : FrameLayout(context) {
    var rendering: TextCellViewModel = TextCellViewModel()
        internal set
}
