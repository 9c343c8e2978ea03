/*
 * Builds a header rendering whose colors, button flags and menu-click callback come from braleZa's
 * current rendering, keeping only the title from the incoming header state.
 */
package app.braleza.state

import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderRendering

class ArticleHeaderRenderingMapper(val braleZa: ArticleViewer) : (ArticleHeaderRendering) -> ArticleHeaderRendering {
    override fun invoke(headerRendering: ArticleHeaderRendering): ArticleHeaderRendering {
        return ArticleHeaderRendering(ArticleHeaderRendering.Builder().apply {
            // onMenuItemClicked is overwritten below with headerMenuItemClicked. state keeps only title from the
            // incoming header state.
            onMenuItemClicked = headerRendering.onMenuItemClicked
            state = headerRendering.state
            // ArticleHeaderStateMapper reads braleZa when called, so the result reflects
            // braleZa.rendering as it is at the moment this mapper runs.
            state = ArticleHeaderStateMapper(braleZa)(state)
            onMenuItemClicked = braleZa.rendering.headerMenuItemClicked
        })
    }
}
