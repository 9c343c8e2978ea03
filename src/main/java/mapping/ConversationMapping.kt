package mapping

import app.rest.model.AppUserDto
import app.rest.model.ConversationDto
import model.Conversation
import model.ConversationStatus
import model.ConversationType
import model.Participant
import model.toMessageDefault
import zendesk.core.android.internal.toLocalDateTime

/**
 * A conversation as the REST API sends it, seen by the user [userId]: that user's participant
 * entry becomes [Conversation.myself]. [appUsers] are the other users the answer names.
 */
internal fun ConversationDto.toConversation(userId: String, appUsers: Map<String, AppUserDto>): Conversation {
    val participants = participants.map {
        Participant(it.id, it.appUserId, it.unreadCount ?: 0, it.lastRead.toLocalDateTime())
    }
    return Conversation(
        id = id.orEmpty(),
        displayName = displayName,
        description = description,
        iconUrl = iconUrl,
        type = if (type == "sdkGroup") ConversationType.GROUP else ConversationType.PERSONAL,
        isDefault = isDefault,
        participants = participants,
        businessLastRead = appMakerLastRead.toLocalDateTime(),
        myself = participants.firstOrNull { it.userId == userId },
        messages = messages.orEmpty().map { it.toMessageDefault() },
        hasPrevious = hasPrevious ?: false,
        status = if (status == "idle") ConversationStatus.IDLE else ConversationStatus.ACTIVE,
        metadata = metadata
    )
}
