// Stand-in for zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderRendering of the
// Zendesk Messaging UI SDK (no registry serves it): the header state and its button listener.
package zendesk.ui.android.conversation.articleviewer.articleheader

class ArticleHeaderRendering(builder: Builder = Builder()) {
    val onMenuItemClicked: (ArticleHeaderState.MenuItem) -> Unit = builder.onMenuItemClicked
    val state: ArticleHeaderState = builder.state

    class Builder {
        var onMenuItemClicked: (ArticleHeaderState.MenuItem) -> Unit = {}
        var state = ArticleHeaderState()
    }
}
