/*
 * Looks up a Conversation by id in the user store; the result is nullable.
 */
package app.user.actions

import model.Conversation

internal class GetConversationAction(
    private val storage: UserStorage,
    private val id: String,
) {
    operator fun invoke(): Conversation? =
        storage.store.get(id, Conversation::class.java)
}
