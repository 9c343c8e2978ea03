// Stand-in for zendesk.ui.android.conversation.articleviewer.ArticleViewer of the Zendesk Messaging UI SDK
// (no registry serves it): the help-center article view, holding the project's BraleZaRendering and its
// feedback banner view; only what app/braleza calls.
package zendesk.ui.android.conversation.articleviewer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.braleza.state.BraleZaRendering

class ArticleViewer(context: Context) : FrameLayout(context) {
    var rendering: BraleZaRendering = BraleZaRendering()

    /** The feedback banner, once it has been added. */
    var feedbackBannerView: View? = null

    /** Shows or hides the feedback banner [view]. */
    fun showFeedbackBanner(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
