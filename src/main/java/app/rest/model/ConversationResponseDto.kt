package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single conversation with its latest messages, as get, create, update and referral return it.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.ConversationResponseDto")
internal data class ConversationResponseDto(
    val conversation: ConversationDto,
    val messages: List<MessageDto> = emptyList(),
    val hasPrevious: Boolean? = null,
    val appUsers: Map<String, AppUserDto> = emptyMap()
)
