package appstorage

import model.n0_2
import zendesk.conversationkit.android.internal.app.AppStorage

class GetUserAction(private val storage: AppStorage) {
    /**
     * Null means no user is stored, as after ClearUserAction.
     */
    suspend operator fun invoke(): n0_2? = storage.user
}
