package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a referral: who is referred and the referral code.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.ReferralDto")
internal data class ReferralDto(
    val author: AuthorDto,
    val code: String
)
