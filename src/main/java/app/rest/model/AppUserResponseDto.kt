package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The app user with its settings and conversations, as the create and get app-user calls return
 * it. The session token is present only when the server opened a session for the user.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.AppUserResponseDto")
internal data class AppUserResponseDto(
    val appUser: AppUserDto,
    val settings: SettingsDto,
    val conversations: List<ConversationDto>,
    val conversationsPagination: ConversationsPaginationDto,
    val appUsers: Map<String, AppUserDto>,
    val sessionToken: String? = null
)
