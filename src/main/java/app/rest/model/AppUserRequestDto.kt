/*
 * Serializable request payload for an app user; only client is required, other fields default to
 * null and intent to conversation start.
 */
package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class AppUserRequestDto(
    val client: ClientDto,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val properties: Map<String, @Contextual Any>? = null,
    val intent: IntentType = IntentType.CONVERSATION_START,
    val signedCampaignData: String? = null,
    val messages: List<SendMessageDto>? = null,
    val postback: PostbackDto? = null,
    val conversation: ConversationDto? = null,
)
