package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-up or anonymous chat user with the conversations loaded so far. Only one of
 * [sessionToken] and [jwt] is set, after the way the user was authenticated.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.model.User")
internal data class User(
    val id: String,
    val givenName: String? = null,
    val familyName: String? = null,
    val email: String? = null,
    val locale: String? = null,
    val avatarUrl: String? = null,
    val externalId: String? = null,
    val conversations: List<Conversation> = emptyList(),
    val realtimeSettings: RealtimeSettings,
    val typingSettings: TypingSettings,
    val sessionToken: String? = null,
    val jwt: String? = null,
    val hasMore: Boolean = false
)
