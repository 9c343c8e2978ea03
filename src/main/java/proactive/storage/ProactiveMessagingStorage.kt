package proactive.storage

import app.storage.CacheStore
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Work sent to dispatcher never runs in parallel with other work on it.
 */
internal class ProactiveMessagingStorage(val store: CacheStore) {

    // Storage work runs on one dedicated background thread
    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
