/*
 * Writes a conversation into the user cache store, keyed by its id and tagged with the
 * Conversation class.
 */
package app.user.actions

import model.Conversation

internal class SaveConversationCoroutine(
    private val storage: UserStorage,
    private val conversation: Conversation
) {
    suspend operator fun invoke() {
        storage.store.put(conversation, Conversation::class.java, conversation.id)
    }
}
