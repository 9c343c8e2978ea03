package app.rest.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if the response omits any one of them.
 */
@Serializable
internal data class ConversationsResponseDto(val settings: Settings,
                                             val conversations: List<Conversation>,
                                             val conversationsPagination: ConversationsPaginationDto,
                                             val appUser: AppUser,
                                             val appUsers: Map<String, AppUser>)
