/*
 * Gson target for a user's payment settings: an optional card, a linePayPromotion string, an int
 * paymentMethod, an optional company, several flags, a points count and a pointsExpiredTime Long.
 * It is a plain class rather than a data class, so equals, hashCode and toString are written by
 * hand, and each must be updated whenever a constructor field is added or removed. All nine fields
 * take part in equality.
 */
package api.response

import app.model.CreditCard
import com.google.gson.annotations.SerializedName

class UserPaymentSettingsApiResponse(
    @SerializedName("card") val card: CreditCard? = null,
    @SerializedName("line_pay_promotion") val linePayPromotion: String? = null,
    @SerializedName("payment_method") val paymentMethod: Int = 0,
    @SerializedName("company") val company: String? = null,
    @SerializedName("is_user_gov_addipurchase") val isGovAddOnPurchased: Boolean = false,
    @SerializedName("pocket_associated") val isPocketAssociated: Boolean = false,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("points_expired_time") val pointsExpiredTime: Long = 0L,
    @SerializedName("reward_deduction") val isRewardDeduction: Boolean = false
) {

    /**
     * Compares field by field; the nullable card, linePayPromotion and company use Kotlin ==, so
     * two nulls count as equal and a null never equals a non-null value.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is UserPaymentSettingsApiResponse) return false
        if (card != other.card) return false
        if (linePayPromotion != other.linePayPromotion) return false
        if (paymentMethod != other.paymentMethod) return false
        if (company != other.company) return false
        if (isGovAddOnPurchased != other.isGovAddOnPurchased) return false
        if (isPocketAssociated != other.isPocketAssociated) return false
        if (points != other.points) return false
        if (pointsExpiredTime != other.pointsExpiredTime) return false
        if (isRewardDeduction != other.isRewardDeduction) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step; null references
     * add 0, and the Long and Boolean fields add their own hashCode. For example, with a null card
     * the result starts at 0 before linePayPromotion is folded in.
     */
    override fun hashCode(): Int {
        var result = card?.hashCode() ?: 0
        result = 31 * result + (linePayPromotion?.hashCode() ?: 0)
        result = 31 * result + paymentMethod
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + isGovAddOnPurchased.hashCode()
        result = 31 * result + isPocketAssociated.hashCode()
        result = 31 * result + points
        result = 31 * result + pointsExpiredTime.hashCode()
        result = 31 * result + isRewardDeduction.hashCode()
        return result
    }

    /**
     * Labels card as creditCard and linePayPromotion as linepayPromotion, which differ from the
     * property names.
     */
    override fun toString(): String {
        return "UserPaymentSettingsApiResponse(creditCard=$card, " +
                "linepayPromotion=$linePayPromotion, " +
                "paymentMethod=$paymentMethod, " +
                "company=$company, " +
                "isGovAddOnPurchased=$isGovAddOnPurchased, " +
                "isPocketAssociated=$isPocketAssociated, " +
                "points=$points, " +
                "pointsExpiredTime=$pointsExpiredTime, " +
                "isRewardDeduction=$isRewardDeduction)"
    }

}
