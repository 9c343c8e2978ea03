package feedbackbanner

import feedback.FeedbackOption

/** The article feedback banner's state and what happens when an option is clicked. */
class FeedbackBannerRendering(builder: Builder = Builder()) {
    val onFeedbackOptionClicked: (FeedbackOption) -> Unit = builder.onFeedbackOptionClicked
    val state: FeedbackBannerState = builder.state

    class Builder {
        var onFeedbackOptionClicked: (FeedbackOption) -> Unit = {}
        var state = FeedbackBannerState()
    }
}
