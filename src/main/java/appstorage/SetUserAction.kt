package appstorage

import model.n0_2
import zendesk.conversationkit.android.internal.app.AppStorage

/**
 * The user is fixed at construction; every invoke overwrites storage with it.
 */
class SetUserAction(private val storage: AppStorage, private val user: n0_2) {
    suspend operator fun invoke() {
        storage.user = user
    }
}
