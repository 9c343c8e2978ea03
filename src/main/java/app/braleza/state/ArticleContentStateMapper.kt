package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState

class ArticleContentStateMapper(val braleZa: ArticleViewer) : (ArticleContentState) -> ArticleContentState {
    /**
     * The incoming state is ignored. Every field is rebuilt from braleZa's current state, so
     * the result depends only on braleZa.
     */
    override fun invoke(state: ArticleContentState): ArticleContentState {
        return ArticleContentState(
            braleZa.rendering.state.articleData,
            braleZa.rendering.state.textColor,
            braleZa.rendering.state.backgroundColor,
            braleZa.rendering.state.indicatorColor,
            braleZa.rendering.state.contentState,
            braleZa.rendering.state.attachmentList,
            braleZa.rendering.state.attachmentListTextColor,
            braleZa.rendering.state.navigationButtonBackgroundColor,
            braleZa.rendering.state.focusedStateBorderColor
        )
    }
}
