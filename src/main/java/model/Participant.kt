package model

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.Participant")
data class Participant(

    /** Unique channel-participant ID. */
    val id: String,

    /** ID of the User participant. */
    val userId: String,

    /** Number of unread messages. */
    val unreadCount: Int,

    /** Timestamp of when the participant last read messages in the channel. */
    @Contextual
    val lastRead: LocalDateTime?,

) {

    fun withLastRead(time: LocalDateTime?): Participant {
        // Marking as read always zeroes unreadCount, even when time is null.
        return copy(lastRead = time, unreadCount = 0)
    }

}
