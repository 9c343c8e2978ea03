/*
 * Passes a chosen feedback option to braleZa's feedbackOptionClicked listener first, then hides
 * the feedback banner. If the listener throws, the banner stays shown.
 */
package app.braleza.state

import feedback.FeedbackOption
import zendesk.ui.android.conversation.articleviewer.ArticleViewer

class FeedbackOptionSelectedHandler(val braleZa: ArticleViewer) : (FeedbackOption) -> Unit {
    override fun invoke(option: FeedbackOption) {
        braleZa.rendering.feedbackOptionClicked.invoke(option)
        // hide the banner when user select an option.
        braleZa.showFeedbackBanner(braleZa.feedbackBannerView, false)
    }
}
