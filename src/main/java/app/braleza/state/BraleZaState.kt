package app.braleza.state

import attachment.AttachmentItem
import feedback.FeedbackOption
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

/**
 * Defaults give no article, IDLE content, all colors 0, buttons and banner hidden, and null
 * feedback options rather than an empty list.
 */
data class BraleZaState(
    val articleData: b_2.a_2? = null,
    val contentState: b_2.b_3 = b_2.b_3.IDLE,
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
