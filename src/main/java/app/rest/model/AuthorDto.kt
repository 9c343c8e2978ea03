package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the author of a message being sent.
 */
@SerialName("zendesk.lorlavex.android.internal.rest.model.AuthorDto")
@Serializable
data class AuthorDto(
    /** The ID of the app user */
    val appUserId: String,
    /** The role of the user */
    val role: String,
    /** The client information of the user */
    val client: ClientDto,
    /** The ID of the session */
    val sessionId: String? = null
)
