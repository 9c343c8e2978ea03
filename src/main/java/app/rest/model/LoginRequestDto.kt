package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Logs the device's client in as the user of the JWT, merging the anonymous user [appUserId] when given. */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.LoginRequestDto")
internal data class LoginRequestDto(
    val userId: String,
    val appUserId: String? = null,
    val client: ClientDto
)
