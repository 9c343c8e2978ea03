package feedback

/** One answer the article feedback banner offers ("was this article helpful?"). */
data class FeedbackOption(val id: String, val text: String)
