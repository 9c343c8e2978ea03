package action

/** A button offered under an image message: opens a link, sends a postback, or replies. */
sealed class MessageAction {
    abstract val id: String
    abstract val text: String

    data class Link(override val id: String, override val text: String, val uri: String) : MessageAction()

    data class Postback(override val id: String, override val text: String, val payload: String) : MessageAction()

    data class Reply(override val id: String, override val text: String, val payload: String) : MessageAction()
}
