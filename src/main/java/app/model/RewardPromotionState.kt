/*
 * Carries three promotion flags and a state code read from JSON. A missing key leaves its field
 * false or 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RewardPromotionState(
    @SerializedName("pocket_associated") var isPocketAssociated: Boolean = false,
    @SerializedName("bind_co_brand_card") var isBindCoBrandCard: Boolean = false,
    @SerializedName("enroll_co_brand_card") var isEnrollCoBrandCard: Boolean = false,
    @SerializedName("pocket_promotion_state") var pocketPromotionState: Int = 0
)
