/*
 * Holds a pass's enabled flag, which is readable from outside, and a private expiry time; both are
 * read from JSON and both decide equality and hashing.
 */
package app.model

import com.google.gson.annotations.SerializedName

class TravelPassState {

    @SerializedName("is_enable")
    var enabled: Boolean = false
        private set

    @SerializedName("expired_time")
    private var expiredTime: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelPassState) return false
        if (enabled != other.enabled) return false
        return expiredTime == other.expiredTime
    }

    override fun hashCode(): Int {
        // A default instance (false, 0) hashes to 1237 * 31 + 0 = 38347.
        var result = if (enabled) 1231 else 1237
        result = 31 * result + (expiredTime xor (expiredTime ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "TravelPassState(isEnable=$enabled, expiredTime=$expiredTime)"
    }
}
