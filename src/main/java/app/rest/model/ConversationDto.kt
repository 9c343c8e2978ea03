package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A conversation as the server lists it, and the body of a create-conversation request (where
 * only type, intent, client and metadata are filled).
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.ConversationDto")
internal data class ConversationDto(
    @SerialName("_id") val id: String? = null,
    val displayName: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val type: String = "personal",
    val isDefault: Boolean = false,
    val appMakerLastRead: Double? = null,
    val participants: List<ParticipantDto> = emptyList(),
    val messages: List<MessageDto>? = null,
    val hasPrevious: Boolean? = null,
    val status: String? = null,
    val intent: IntentType? = null,
    val client: ClientDto? = null,
    val metadata: Map<String, @Contextual Any>? = null
)
