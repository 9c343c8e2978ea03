package proactive.storage

internal class ClearStorageContinuation internal constructor(
    private val storage: ProactiveMessagingStorage,
) {
    /**
     * Clears the whole store rather than removing one message key.
     */
    suspend fun invoke() = storage.store.clear()
}
