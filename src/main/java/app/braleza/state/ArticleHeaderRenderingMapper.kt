package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articleheader.a_2

class ArticleHeaderRenderingMapper(val braleZa: ArticleViewer) : (a_2) -> a_2 {
    override fun invoke(headerRendering: a_2): a_2 {
        return a_2(a_2.a_3().apply {
            // a_5 is overwritten below with headerMenuItemClicked. b keeps only d from the
            // incoming header state.
            a_5 = headerRendering.a_5
            b = headerRendering.b
            b = ArticleHeaderStateMapper(braleZa)(b)
            a_5 = braleZa.a.headerMenuItemClicked
        })
    }
}
