/*
 * Carries a pass payment's five values under snake_case JSON keys. Every property is private, so
 * outside code can only build instances and use equals, hashCode and toString, each of which
 * covers the same five fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PassPaymentData(
    @SerializedName("travel_pass_id") private var travelPassId: String?,
    @SerializedName("prime") private var prime: String?,
    @SerializedName("point") private var point: Int,
    @SerializedName("fraud_id") private var fraudId: String?,
    @SerializedName("payment_method") private var paymentMethod: Int
) {

    /**
     * No-argument form for reflective builders such as Gson: both strings start null and both ints
     * 0.
     */
    constructor() : this(null, null, 0, null, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassPaymentData) return false
        if (travelPassId != other.travelPassId) return false
        if (prime != other.prime) return false
        if (point != other.point) return false
        if (fraudId != other.fraudId) return false
        if (paymentMethod != other.paymentMethod) return false
        return true
    }

    override fun hashCode(): Int {
        // A null string adds 0, so an instance from the empty constructor hashes to 0.
        var result = travelPassId?.hashCode() ?: 0
        result = 31 * result + (prime?.hashCode() ?: 0)
        result = 31 * result + point
        result = 31 * result + (fraudId?.hashCode() ?: 0)
        result = 31 * result + paymentMethod
        return result
    }

    override fun toString(): String {
        return "PassPaymentData(travelPassId=$travelPassId, prime=$prime, point=$point, fraudId=$fraudId, paymentMethod=$paymentMethod)"
    }
}
