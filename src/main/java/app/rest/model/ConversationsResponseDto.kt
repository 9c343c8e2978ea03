/*
 * Serializable response that groups settings, a conversation list, pagination state, one app user
 * and a string-keyed map of app users.
 */
package app.rest.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so all five must be present when decoding.
 */
@Serializable
internal data class ConversationsResponseDto(val settings: SettingsDto,
                                             val conversations: List<ConversationDto>,
                                             val conversationsPagination: ConversationsPaginationDto,
                                             val appUser: AppUserDto,
                                             val appUsers: Map<String, AppUserDto>)
