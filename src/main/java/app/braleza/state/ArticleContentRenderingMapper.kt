package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentRendering

class ArticleContentRenderingMapper(val braleZa: ArticleViewer) : (ArticleContentRendering) -> ArticleContentRendering {
    override fun invoke(articleContentRendering: ArticleContentRendering): ArticleContentRendering {
        return ArticleContentRendering(ArticleContentRendering.Builder().apply {
            // Both copies are overwritten below, so no incoming value survives in shouldOverrideUrl or state.
            this.shouldOverrideUrl = articleContentRendering.shouldOverrideUrl
            this.state = articleContentRendering.state
            this.state = ArticleContentStateMapper(braleZa)(this.state)
            this.shouldOverrideUrl = braleZa.rendering.shouldOverrideUrl
            // A new handler is made per rendering. It reads braleZa when invoked.
            this.onContentStateChanged = FeedbackBannerStatusHandler(braleZa)
            this.onRetryButtonClicked = braleZa.rendering.onRetryButtonClicked
            this.onAttachmentItemClicked = braleZa.rendering.attachmentItemClicked
        })
    }
}
