/*
 * Models a chat message whose equality, hashing and string form all come from an
 * EssentialMessageData view of it. createMessage builds a new outgoing message with one fresh UUID
 * as both id and localId, a default Author and a Sending status, and takes created, received and
 * beforeTimestamp all from the same time.
 */
package model

import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import zendesk.core.android.internal.toTimestamp

@Serializable
internal data class Message2(
    val id: String,
    val author: Author,
    val status: MessageStatus,
    @Contextual val created: LocalDateTime?,
    @Contextual val received: LocalDateTime,
    val beforeTimestamp: Double,
    val content: MessageContent,
    val metadata: Map<String, @Contextual Any>?,
    val sourceId: String?,
    val localId: String,
    val payload: String?
) {

    val createdOrReceived: LocalDateTime
        get() = created ?: received

    fun isAuthoredBy(participant: Participant?) = author.userId == participant?.userId

    /**
     * Two messages are equal whenever their EssentialMessageData projections match, so any field
     * that projection leaves out never affects equality; hashCode uses the same projection to stay
     * consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Message2) return false
        return EssentialMessageData(this) == EssentialMessageData(other)
    }

    override fun hashCode(): Int {
        return EssentialMessageData(this).hashCode()
    }

    override fun toString(): String {
        return EssentialMessageData(this).toString().replaceFirst("EssentialMessageData", "Message")
    }

    companion object {
        fun createMessage(
            content: MessageContent,
            createdTime: LocalDateTime = LocalDateTime.now(),
            metadata: Map<String, Any> = emptyMap(),
            payload: String? = null
        ): Message2 {
            val uuid = UUID.randomUUID().toString()
            // beforeTimestamp treats toTimestamp as milliseconds and truncates to whole seconds,
            // so 1500 ms becomes 1.0.
            return Message2(
                id = uuid,
                author = Author(),
                status = MessageStatus.Sending(),
                created = createdTime,
                received = createdTime,
                beforeTimestamp = TimeUnit.MILLISECONDS.toSeconds(createdTime.toTimestamp()).toDouble(),
                content = content,
                metadata = metadata,
                sourceId = null,
                localId = uuid,
                payload = payload
            )
        }
    }
}
