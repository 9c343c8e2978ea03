/*
 * Clears the whole CacheStore held by the storage in one suspend call.
 */
package proactive.storage

internal class ClearStorageContinuation internal constructor(
    private val storage: ProactiveMessagingStorage,
) {
    suspend operator fun invoke() = storage.store.clear()
}
