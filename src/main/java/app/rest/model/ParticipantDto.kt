package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One member of a conversation, with the unread count and the last time (in seconds) it read.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.ParticipantDto")
internal data class ParticipantDto(
    @SerialName("_id") val id: String,
    val appUserId: String,
    val unreadCount: Int? = null,
    val lastRead: Double? = null
)
