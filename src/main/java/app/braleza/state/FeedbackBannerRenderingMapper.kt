/*
 * Builds a feedback banner rendering whose state comes from braleZa's current rendering and whose
 * option clicks go through a FeedbackOptionSelectedHandler bound to braleZa.
 */
package app.braleza.state

import feedbackbanner.FeedbackBannerRendering
import zendesk.ui.android.conversation.articleviewer.ArticleViewer

class FeedbackBannerRenderingMapper(val braleZa: ArticleViewer) : (FeedbackBannerRendering) -> FeedbackBannerRendering {
    override fun invoke(feedbackBannerRendering: FeedbackBannerRendering): FeedbackBannerRendering {
        return FeedbackBannerRendering(FeedbackBannerRendering.Builder().apply {
            // Both incoming values are replaced below. State is rebuilt from braleZa, and
            // clicks go to FeedbackOptionSelectedHandler.
            this.onFeedbackOptionClicked = feedbackBannerRendering.onFeedbackOptionClicked
            this.state = feedbackBannerRendering.state
            this.state = FeedbackBannerStateMapper(braleZa)(this.state)
            // A new handler is made on each mapping. It forwards the option to braleZa's listener
            // and then hides the banner.
            this.onFeedbackOptionClicked = FeedbackOptionSelectedHandler(braleZa)
        })
    }
}
