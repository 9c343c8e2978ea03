package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

class ArticleContentStateMapper(val braleZa: ArticleViewer) : (b_2) -> b_2 {
    /**
     * The incoming state is ignored. Every field is rebuilt from braleZa's current state, so
     * the result depends only on braleZa.
     */
    override fun invoke(state: b_2): b_2 {
        return b_2(
            braleZa.a.state.articleData,
            braleZa.a.state.textColor,
            braleZa.a.state.backgroundColor,
            braleZa.a.state.indicatorColor,
            braleZa.a.state.contentState,
            braleZa.a.state.attachmentList,
            braleZa.a.state.attachmentListTextColor,
            braleZa.a.state.navigationButtonBackgroundColor,
            braleZa.a.state.focusedStateBorderColor
        )
    }
}
