package model

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A conversation with its participants and the messages loaded so far (newest first). */
@Serializable
@SerialName("zendesk.lorlavex.android.model.Conversation")
internal data class Conversation(
    val id: String,
    val displayName: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val type: ConversationType = ConversationType.PERSONAL,
    val isDefault: Boolean = false,
    val participants: List<Participant> = emptyList(),
    @Contextual val businessLastRead: LocalDateTime? = null,
    val myself: Participant? = null,
    val messages: List<Message2> = emptyList(),
    val hasPrevious: Boolean = false,
    val status: ConversationStatus = ConversationStatus.ACTIVE,
    val metadata: Map<String, @Contextual Any>? = null,
    /** Where the conversation stands in the agents' queue. */
    val routingStatus: QueueStatus = QueueStatus.UNKNOWN
)
