/*
 * Removes the message under key messageId.toString(), so id 7 uses "7"; invoke() must be called by
 * name.
 */
package proactive.storage

internal class ClearMessageContinuation internal constructor(
    private val storage: ProactiveMessagingStorage,
    private val messageId: Int,
) {
    suspend fun invoke() = storage
        .store
        .remove(messageId.toString())
}
