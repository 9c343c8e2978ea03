// Stand-in for zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState of the Zendesk
// Messaging UI SDK (no registry serves it): the article body, its loading status, attachments and colours.
package zendesk.ui.android.conversation.articleviewer.articlecontent

import attachment.AttachmentItem

data class ArticleContentState(
    val articleData: ArticleData? = null,
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val indicatorColor: Int = 0,
    val contentState: ContentState = ContentState.IDLE,
    val attachmentList: List<AttachmentItem> = emptyList(),
    val attachmentListTextColor: Int = 0,
    val navigationButtonBackgroundColor: Int = 0,
    val focusedStateBorderColor: Int = 0
) {
    /** The article shown: its title and HTML body. */
    data class ArticleData(val title: String, val body: String)

    enum class ContentState { IDLE, LOADING, FAILED, LOADED }
}
