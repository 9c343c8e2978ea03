/*
 * When invoked, deletes the entry stored under conversationId from the user cache store.
 */
package app.user.actions

internal class RemoveConversationByIdCoroutine(
    private val storage: UserStorage,
    private val conversationId: String
) {
    suspend operator fun invoke() {
        storage.store.remove(conversationId)
    }
}
