/*
 * Holds a KYC setting read from JSON: a private activation time that only equals, hashCode and
 * toString read, and a public activated flag; both fields decide equality and hashing.
 */
package app.model

import com.google.gson.annotations.SerializedName

class KycSetting {

    @SerializedName("kyc_activate_time")
    private val kycActivateTime: Long = 0

    @SerializedName("kyc_activated")
    val isKycActivated: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycSetting) return false
        if (kycActivateTime != other.kycActivateTime) return false
        return isKycActivated == other.isKycActivated
    }

    override fun hashCode(): Int {
        // Folds the Long's high 32 bits into its low ones as Long.hashCode does; time 0 with
        // activated true gives 31 * 0 + 1231 = 1231.
        var result = (kycActivateTime xor (kycActivateTime ushr 32)).toInt()
        result = 31 * result + if (isKycActivated) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "KycSetting(activateTime=$kycActivateTime, activated=$isKycActivated)"
    }
}
