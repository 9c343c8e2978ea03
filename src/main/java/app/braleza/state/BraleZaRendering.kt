/*
 * Holds the article viewer's callbacks and its BraleZaState as read-only values taken from a
 * mutable BraleZaRenderingBuilder. A builder starts with no-op callbacks and a default state, or
 * copies an existing rendering. Callers then change its vars or call updateState and pass it to
 * the BraleZaRendering constructor, which reads each value once.
 */
package app.braleza.state

import attachment.AttachmentItem
import feedback.FeedbackOption
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderState

class BraleZaRendering(builder: BraleZaRenderingBuilder) {
    val feedbackOptionClicked: (FeedbackOption) -> Unit = builder.feedbackOptionClicked
    val headerMenuItemClicked: (ArticleHeaderState.MenuItem) -> Unit = builder.headerMenuItemClicked
    val shouldOverrideUrl: (String) -> Boolean = builder.shouldOverrideUrl
    val onRetryButtonClicked: () -> Unit = builder.onRetryButtonClicked
    val attachmentItemClicked: (AttachmentItem) -> Unit = builder.attachmentItemClicked
    val state: BraleZaState = builder.state

    /**
     * The no-argument form gives no-op callbacks and a default BraleZaState.
     */
    constructor() : this(
        builder = BraleZaRenderingBuilder()
    )

    class BraleZaRenderingBuilder {
        object NoOpFeedbackOptionClickListener : (FeedbackOption) -> Unit {
            override fun invoke(option: FeedbackOption) {}
        }

        object NoOpHeaderMenuClickListener : (ArticleHeaderState.MenuItem) -> Unit {
            override fun invoke(item: ArticleHeaderState.MenuItem) {}
        }

        object NoOpUrlOverrideHandler : (String) -> Boolean {
            /**
             * The default answers false for every URL.
             */
            override fun invoke(url: String) = false
        }

        object NoOpRetryListener : () -> Unit {
            override fun invoke() {}
        }

        object NoOpAttachmentClickListener : (AttachmentItem) -> Unit {
            override fun invoke(item: AttachmentItem) {}
        }

        var feedbackOptionClicked: (FeedbackOption) -> Unit = NoOpFeedbackOptionClickListener
        var headerMenuItemClicked: (ArticleHeaderState.MenuItem) -> Unit = NoOpHeaderMenuClickListener
        var shouldOverrideUrl: (String) -> Boolean = NoOpUrlOverrideHandler
        var onRetryButtonClicked: () -> Unit = NoOpRetryListener
        var attachmentItemClicked: (AttachmentItem) -> Unit = NoOpAttachmentClickListener
        var state = BraleZaState()

        constructor()

        // Copies every listener, shouldOverrideUrl and state from the given rendering.
        constructor(rendering: BraleZaRendering) {
            feedbackOptionClicked = rendering.feedbackOptionClicked
            headerMenuItemClicked = rendering.headerMenuItemClicked
            shouldOverrideUrl = rendering.shouldOverrideUrl
            onRetryButtonClicked = rendering.onRetryButtonClicked
            attachmentItemClicked = rendering.attachmentItemClicked
            state = rendering.state
        }

        // The lambda gets the current state and its result replaces it. For example, updateState {
        // it.copy(showBackButton = true) } changes only that flag, because BraleZaState is a data
        // class.
        fun updateState(stateUpdate: (BraleZaState) -> BraleZaState) {
            this.state = stateUpdate.invoke(this.state)
        }
    }
}
