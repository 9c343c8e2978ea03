package appstorage

import model.User
import zendesk.conversationkit.android.internal.app.AppStorage

/**
 * The user is fixed at construction; every invoke overwrites storage with it.
 */
internal class SetUserAction(private val storage: AppStorage, private val user: User) {
    suspend operator fun invoke() {
        storage.user = user
    }
}
