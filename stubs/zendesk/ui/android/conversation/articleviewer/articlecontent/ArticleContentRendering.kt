// Stand-in for zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentRendering of the
// Zendesk Messaging UI SDK (no registry serves it): the body state and its listeners.
package zendesk.ui.android.conversation.articleviewer.articlecontent

import attachment.AttachmentItem

class ArticleContentRendering(builder: Builder = Builder()) {
    val shouldOverrideUrl: (String) -> Boolean = builder.shouldOverrideUrl
    val state: ArticleContentState = builder.state
    val onContentStateChanged: (ArticleContentState.ContentState) -> Unit = builder.onContentStateChanged
    val onRetryButtonClicked: () -> Unit = builder.onRetryButtonClicked
    val onAttachmentItemClicked: (AttachmentItem) -> Unit = builder.onAttachmentItemClicked

    class Builder {
        var shouldOverrideUrl: (String) -> Boolean = { false }
        var state = ArticleContentState()
        var onContentStateChanged: (ArticleContentState.ContentState) -> Unit = {}
        var onRetryButtonClicked: () -> Unit = {}
        var onAttachmentItemClicked: (AttachmentItem) -> Unit = {}
    }
}
