package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An app user. The JSON key _id is the app user id; the key userId is the id the business gave
 * the user, kept as externalId.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.AppUserDto")
internal data class AppUserDto(
    @SerialName("_id") val userId: String,
    @SerialName("userId") val externalId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val locale: String? = null,
    val avatarUrl: String? = null
)
