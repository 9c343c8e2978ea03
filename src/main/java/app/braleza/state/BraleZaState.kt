/*
 * Holds article data and status, colors, button flags, attachments and feedback banner settings as
 * one immutable value. Use copy() to change a field.
 */
package app.braleza.state

import attachment.AttachmentItem
import feedback.FeedbackOption
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState

/**
 * The defaults give an IDLE, empty state: no article, zero for each color, both buttons hidden, no
 * attachments, null banner options and the banner not shown.
 */
data class BraleZaState(
    val articleData: ArticleContentState.ArticleData? = null,
    val contentState: ArticleContentState.ContentState = ArticleContentState.ContentState.IDLE,
    val iconColor: Int = 0,
    val backgroundColor: Int = 0,
    val buttonBackgroundColor: Int = 0,
    val textColor: Int = 0,
    val buttonColor: Int = 0,
    val indicatorColor: Int = 0,
    val showBackButton: Boolean = false,
    val showShareButton: Boolean = false,
    val attachmentList: List<AttachmentItem> = emptyList(),
    val attachmentListTextColor: Int = 0,
    val navigationButtonBackgroundColor: Int = 0,
    val focusedStateBorderColor: Int = 0,
    val feedBackBannerOptions: List<FeedbackOption>? = null,
    val shouldShowFeedbackBanner: Boolean = false
)
