package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articleheader.b_2

class ArticleHeaderStateMapper(val braleZa: ArticleViewer) : (b_2) -> b_2 {
    /**
     * Everything comes from braleZa except d, the only field carried over from the incoming
     * state.
     */
    override fun invoke(state: b_2): b_2 {
        return b_2(
            braleZa.a.state.backgroundColor,
            braleZa.a.state.buttonBackgroundColor,
            braleZa.a.state.iconColor,
            state.d,
            braleZa.a.state.showShareButton,
            braleZa.a.state.showBackButton
        )
    }
}
