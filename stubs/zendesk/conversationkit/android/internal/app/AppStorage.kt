// Stand-in for zendesk.conversationkit.android.internal.app.AppStorage of the Zendesk Messaging SDK (no
// registry serves it): the stored chat user in a key-value store, with the one thread its work runs on.
package zendesk.conversationkit.android.internal.app

import app.storage.CacheStore
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import model.User

internal class AppStorage(private val store: CacheStore) {
    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    var user: User?
        get() = store.get(USER, User::class.java)
        set(value) {
            if (value == null) store.remove(USER) else store.put(value, User::class.java, USER)
        }

    private companion object {
        const val USER = "USER"
    }
}
