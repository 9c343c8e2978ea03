package zendesk.lorlavex.android

/** Told of every [ConversationEvent] the store derives from a processed action. */
internal fun interface ConversationListener {
    fun onEvent(event: ConversationEvent)
}
