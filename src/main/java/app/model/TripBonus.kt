/*
 * Holds trip bonus and coupon redemption details read from JSON. The two bonus counts are readable
 * while their maxima stay private, and the redeem state, value, expiration time and coupon code
 * are readable too. All setters are private, so outside code can only read an instance, and
 * equals, hashCode and toString cover all nine fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class TripBonus {

    @SerializedName("is_coupon_redeemed")
    var isCouponRedeemed: Boolean = false
        private set

    @SerializedName("trip_bonus")
    var tripBonus: Int = 0
        private set

    /**
     * The two *Max fields have no getter; only equals, hashCode and toString read them.
     */
    @SerializedName("trip_bonus_max")
    private var tripBonusMax: Int = 0

    @SerializedName("citi_trip_bonus")
    var citiTripBonus: Int = 0
        private set

    @SerializedName("citi_trip_bonus_max")
    private var citiTripBonusMax: Int = 0

    @SerializedName("redeem_state")
    var redeemState: Int = 0
        private set

    @SerializedName("redeem_value")
    var redeemValue: Int = 0
        private set

    @SerializedName("expiration_time")
    var expirationTime: Long = 0
        private set

    /**
     * Defaults to empty rather than null, so hashCode calls couponCode.hashCode() without a null
     * check.
     */
    @SerializedName("coupon_code")
    var couponCode: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripBonus) return false
        if (isCouponRedeemed != other.isCouponRedeemed) return false
        if (tripBonus != other.tripBonus) return false
        if (tripBonusMax != other.tripBonusMax) return false
        if (citiTripBonus != other.citiTripBonus) return false
        if (citiTripBonusMax != other.citiTripBonusMax) return false
        if (redeemState != other.redeemState) return false
        if (redeemValue != other.redeemValue) return false
        if (expirationTime != other.expirationTime) return false
        if (couponCode != other.couponCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from 1231 for true or 1237 for false, the values Boolean.hashCode uses, then adds
        // each Int field after multiplying by 31.
        var result = if (isCouponRedeemed) 1231 else 1237
        result = 31 * result + tripBonus
        result = 31 * result + tripBonusMax
        result = 31 * result + citiTripBonus
        result = 31 * result + citiTripBonusMax
        result = 31 * result + redeemState
        result = 31 * result + redeemValue
        // Folds expirationTime's high 32 bits into its low ones, as Long.hashCode does.
        result = 31 * result + (expirationTime xor (expirationTime ushr 32)).toInt()
        result = 31 * result + couponCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripBonus(isCouponRedeemed=$isCouponRedeemed, tripBonus=$tripBonus, tripBonusMax=$tripBonusMax, citiTripBonus=$citiTripBonus, citiTripBonusMax=$citiTripBonusMax, redeemState=$redeemState, redeemValue=$redeemValue, expirationTime=$expirationTime, couponCode=$couponCode)"
    }
}
