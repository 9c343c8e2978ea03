package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

class FeedbackBannerStatusHandler(val braleZa: ArticleViewer) : (b_2.b_3) -> Unit {
    override fun invoke(status: b_2.b_3) {
        // Only the content status with ordinal 3 refreshes the feedback banner.
        if (status.ordinal == 3) {
            val feedbackBannerView = braleZa.d
            // When braleZa.d is null the status change is dropped, and nothing refreshes
            // until it is set.
            if (feedbackBannerView != null) {
                ArticleViewer.c(braleZa, feedbackBannerView, braleZa, braleZa.a.state.shouldShowFeedbackBanner)
            }
        }
    }
}
