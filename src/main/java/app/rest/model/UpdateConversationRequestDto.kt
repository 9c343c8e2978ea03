package app.rest.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Conversation Request DTO
 *
 * @param client Client
 * @param metadata Metadata
 */
@Serializable
internal data class UpdateConversationRequestDto(val client: ClientDto,
                                                 val metadata: Map<String, @Contextual Any>? = null)
