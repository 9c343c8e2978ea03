package app.chat.state

/**
 * Told of each event the chat's dispatcher hands out to its registered listeners.
 */
interface EventListener {
    fun onEvent()
}
