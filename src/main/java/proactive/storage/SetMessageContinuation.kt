/*
 * Saves a message under message.id.toString(), so Get and Clear with the same id reach it;
 * invoke() must be called by name.
 */
package proactive.storage

import model.ProactiveMessage

internal class SetMessageContinuation internal constructor(
    private val storage: ProactiveMessagingStorage,
    private val message: ProactiveMessage,
) {
    suspend fun invoke() = storage
        .store
        .put(message, ProactiveMessage::class.java, message.id.toString())
}
