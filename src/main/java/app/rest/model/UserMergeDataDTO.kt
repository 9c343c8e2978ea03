/*
 * Serializable model pairing the surviving app user with a reason string.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.UserMergeDataDTO")
internal data class UserMergeDataDTO(
    @SerialName("survivingAppUser")
    val survivingAppUser: AppUserDto,
    @SerialName("reason")
    val reason: String
)
