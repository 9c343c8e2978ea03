/*
 * Holds a travel pass receipt read from JSON: a user pass id, a title, the validity start and end,
 * and a charge. All setters are private, so outside code can only read the values, and equals,
 * hashCode and toString cover all five.
 */
package app.model

import com.google.gson.annotations.SerializedName

class TravelPassReceipt {

    @SerializedName("user_pass_id")
    var userPassId: String? = null
        private set

    @SerializedName("title")
    var title: String = ""
        private set

    @SerializedName("valid_from")
    var validFrom: Long = 0
        private set

    @SerializedName("valid_to")
    var validTo: Long = 0
        private set

    @SerializedName("charge")
    var charge: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelPassReceipt) return false
        if (userPassId != other.userPassId) return false
        if (title != other.title) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        return charge == other.charge
    }

    override fun hashCode(): Int {
        // userPassId is the only nullable field. A null adds 0 here, and equals treats two nulls
        // as equal.
        var result = userPassId?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        // Each Long folds its high 32 bits into its low ones as Long.hashCode does, e.g. 0
        // contributes 0.
        result = 31 * result + (validFrom xor (validFrom ushr 32)).toInt()
        result = 31 * result + (validTo xor (validTo ushr 32)).toInt()
        result = 31 * result + charge
        return result
    }

    override fun toString(): String {
        return "TravelPassReceipt(" +
                "userPassId=" + userPassId + ", " +
                "title=" + title + ", " +
                "validFrom=" + validFrom + ", " +
                "validTo=" + validTo + ", " +
                "charge=" + charge + ")"
    }
}
