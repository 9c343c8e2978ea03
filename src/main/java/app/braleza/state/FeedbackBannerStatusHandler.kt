package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState

class FeedbackBannerStatusHandler(val braleZa: ArticleViewer) : (ArticleContentState.ContentState) -> Unit {
    override fun invoke(status: ArticleContentState.ContentState) {
        // Only the content status with ordinal 3 refreshes the feedback banner.
        if (status.ordinal == 3) {
            val feedbackBannerView = braleZa.feedbackBannerView
            // When braleZa.feedbackBannerView is null the status change is dropped, and nothing refreshes
            // until it is set.
            if (feedbackBannerView != null) {
                braleZa.showFeedbackBanner(feedbackBannerView, braleZa.rendering.state.shouldShowFeedbackBanner)
            }
        }
    }
}
