/*
 * Reads the ProactiveMessage under messageId.toString(), the key format SetMessageContinuation
 * writes; the operator lets callers use the instance like a function.
 */
package proactive.storage

import model.ProactiveMessage

internal class GetMessageContinuation internal constructor(
    private val storage: ProactiveMessagingStorage,
    private val messageId: Int,
){
    suspend operator fun invoke() =
        storage
            .store
            .get(messageId.toString(), ProactiveMessage::class.java)
}
