package appstorage

import app.storage.CacheStore
import kotlinx.coroutines.asCoroutineDispatcher
import model.User
import java.util.concurrent.Executors

/**
 * Keeps the chat user (with the conversations loaded so far) in a cache store; the user actions
 * in this package read, replace and clear it on [dispatcher], one task at a time.
 */
class AppStorage internal constructor(
    internal val store: CacheStore
) {
    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    internal var user: User?
        get() = store.get(USER_KEY, User::class.java)
        set(value) {
            if (value == null) store.remove(USER_KEY) else store.put(value, User::class.java, USER_KEY)
        }

    private companion object {
        const val USER_KEY = "user"
    }
}
