package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderState

class ArticleHeaderStateMapper(val braleZa: ArticleViewer) : (ArticleHeaderState) -> ArticleHeaderState {
    /**
     * Everything comes from braleZa except d, the only field carried over from the incoming
     * state.
     */
    override fun invoke(state: ArticleHeaderState): ArticleHeaderState {
        return ArticleHeaderState(
            braleZa.rendering.state.backgroundColor,
            braleZa.rendering.state.buttonBackgroundColor,
            braleZa.rendering.state.iconColor,
            state.title,
            braleZa.rendering.state.showShareButton,
            braleZa.rendering.state.showBackButton
        )
    }
}
