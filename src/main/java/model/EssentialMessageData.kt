/*
 * Holds a message's core fields, either built directly or copied one by one from a Message2.
 */
package model

import java.time.LocalDateTime

internal data class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: MessageStatus,
    val received: LocalDateTime,
    val created: LocalDateTime?,
    val content: MessageContent,
    val metadata: Map<String, Any>?,
    val sourceId: String?,
    val localId: String
) {
    /**
     * Arguments are positional, so their order must match the primary constructor's parameters.
     */
    constructor(message: Message2) : this(
        message.id,
        message.author,
        message.status,
        message.received,
        message.created,
        message.content,
        message.metadata,
        message.sourceId,
        message.localId
    )
}
