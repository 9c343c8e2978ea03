/*
 * Pairs the user cache store with a dispatcher of its own.
 */
package app.user.actions

import app.storage.CacheStore
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

internal class UserStorage(
    val store: CacheStore
) {
    /**
     * Backed by one thread, so tasks dispatched here run one at a time in the order they were
     * submitted.
     */
    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
