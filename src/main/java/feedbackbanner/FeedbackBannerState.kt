package feedbackbanner

import feedback.FeedbackOption

/** What the article feedback banner shows: its options (none when null) and its colours. */
data class FeedbackBannerState(
    val options: List<FeedbackOption>? = null,
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val buttonColor: Int = 0
)
