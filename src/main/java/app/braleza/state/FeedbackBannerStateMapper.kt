package app.braleza.state

import feedbackbanner.FeedbackBannerState
import zendesk.ui.android.conversation.articleviewer.ArticleViewer

class FeedbackBannerStateMapper(val braleZa: ArticleViewer) : (FeedbackBannerState) -> FeedbackBannerState {
    /**
     * Ignores the incoming state. Options and colors come from braleZa, sharing textColor
     * and backgroundColor with the article content.
     */
    override fun invoke(state: FeedbackBannerState): FeedbackBannerState {
        return FeedbackBannerState(
            braleZa.rendering.state.feedBackBannerOptions,
            braleZa.rendering.state.textColor,
            braleZa.rendering.state.backgroundColor,
            braleZa.rendering.state.buttonColor
        )
    }
}
