package model

import java.time.LocalDateTime

/** An activity received over the realtime connection for a conversation. */
internal data class ActivityEvent(
    val conversationId: String,
    val type: ActivityData,
    val role: AuthorType?,
    val userId: String,
    val timestamp: LocalDateTime
)
