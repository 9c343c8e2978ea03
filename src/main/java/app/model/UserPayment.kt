/*
 * Read-only snapshot of a user's payment account as Gson builds it from JSON, covering card and
 * payment status codes, promotion and deduction flags, pass validity and wallet points; every
 * property is val, so a change means building a new copy.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys absent from the
 * JSON leave null, 0, 0L or false in place.
 */
data class UserPayment(
        @SerializedName("id") val id: String? = null,
        @SerializedName("credit_card_state") val creditCardState: Int = 0,
        @SerializedName("payment_state") val paymentState: Int = 0,
        @SerializedName("payment_method") val paymentMethod: Int = 0,
        @SerializedName("company") val company: String? = null,
        @SerializedName("is_user_gov_addipurchase") val isGovAddOnPurchased:Boolean = false,
        @SerializedName("pocket_associated") val pocketAssociated: Boolean = false,
        @SerializedName("reward_deduction") val rewardDeduction: Boolean = false,
        @SerializedName("payment_request_expense_state") val paymentRequestExpenseState: Int = 0,
        @SerializedName("coupon_promotion") val couponPromotion: Boolean = false,
        @SerializedName("coupon_promotion_image_url") val couponPromotionImageUrl: String? = null,
        @SerializedName("user_pass_id") val userPassId: String? = null,
        @SerializedName("user_pass_valid_from") val passValidFrom: Long = 0L,
        @SerializedName("user_pass_valid_to") val passValidTo: Long = 0L,
        @SerializedName("wallet_points") val walletPoints: Int = 0,
        @SerializedName("card_type") val cardType: Int = 0,
        @SerializedName("card_last_four") val cardLastFour: String? = null
)
