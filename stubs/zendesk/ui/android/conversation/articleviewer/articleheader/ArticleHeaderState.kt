// Stand-in for zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderState of the Zendesk
// Messaging UI SDK (no registry serves it): colours and buttons of the article viewer's header.
package zendesk.ui.android.conversation.articleviewer.articleheader

data class ArticleHeaderState(
    val backgroundColor: Int = 0,
    val buttonBackgroundColor: Int = 0,
    val iconColor: Int = 0,
    val title: String? = null,
    val showShareButton: Boolean = false,
    val showBackButton: Boolean = false
) {
    /** The header's buttons. */
    enum class MenuItem { BACK, SHARE }
}
