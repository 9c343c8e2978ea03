package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.a_2

class ArticleContentRenderingMapper(val braleZa: ArticleViewer) : (a_2) -> a_2 {
    override fun invoke(articleContentRendering: a_2): a_2 {
        return a_2(a_2.a_3().apply {
            // Both copies are overwritten below, so no incoming value survives in a_5 or e.
            this.a_5 = articleContentRendering.a_5
            this.e = articleContentRendering.e
            this.e = ArticleContentStateMapper(braleZa)(this.e)
            this.a_5 = braleZa.a.shouldOverrideUrl
            // A new handler is made per rendering. It reads braleZa when invoked.
            this.b_5 = FeedbackBannerStatusHandler(braleZa)
            this.c_4 = braleZa.a.onRetryButtonClicked
            this.d_4 = braleZa.a.attachmentItemClicked
        })
    }
}
