package appstorage

import model.User
import zendesk.conversationkit.android.internal.app.AppStorage

internal class GetUserAction(private val storage: AppStorage) {
    /**
     * Null means no user is stored, as after ClearUserAction.
     */
    suspend operator fun invoke(): User? = storage.user
}
