/*
 * Holds usage statistics for a user's pass, read from JSON, and derives display values from them.
 * The mileage getters round the accumulated mileage up before comparing it with the maximum, while
 * isMileageExceeded uses the raw value. The overtime getters turn seconds into milliseconds, and
 * the rate getters give short text. Setters are private and several fields have no getter at all.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

class TravelPassStatistic {

    /**
     * userPassId, description and passUnit are private and are read only by equals, hashCode and
     * toString.
     */
    @SerializedName("user_pass_id")
    private var userPassId: String? = null

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("valid_from")
    var validFrom: Long = 0
        private set

    @SerializedName("valid_to")
    var validTo: Long = 0
        private set

    /**
     * With the 0.0 default, any positive accumulated mileage counts as exceeded.
     */
    @SerializedName("max_mileage")
    var maxMileage: Double = 0.toDouble()
        private set

    /**
     * Kept unrounded: isMileageExceeded compares it as it is, while remainingMileage and
     * exceededMileage first round it up to a whole number. For example, 10.2 against a maximum of
     * 8.0 gives 11 - 8.0 = 3.0 and -3.0, while 7.3 against 8.0 is not exceeded and gives 0.0 for
     * both.
     */
    @SerializedName("accumulate_mileage")
    private var accumulateMileage: Double = 0.toDouble()

    @SerializedName("pass_unit")
    private var passUnit: Int = 0

    @SerializedName("pass_unit_value")
    var passUnitValue: Int = 0
        private set

    @SerializedName("over_time_rate")
    private var overTimeRate: Double = 0.toDouble()

    @SerializedName("over_mileage_rate")
    private var overMileageRate: Double = 0.toDouble()

    /**
     * unit: second
     */
    @SerializedName("overtime_duration")
    private var overtimeDuration: Long = 0

    @SerializedName("image_url")
    var imageUrl: String? = null
        private set

    /**
     * 累積公里數（無條件進位）減去公里上限
     */
    val remainingMileage: Double
        get() = Math.ceil(accumulateMileage).toInt() - maxMileage

    /**
     * overtimeDuration to milliseconds
     */
    val overtimeDurationMillis: Long
        get() = overtimeDuration * 1000

    /**
     * 是否超過公里數
     */
    val isMileageExceeded: Boolean
        get() = accumulateMileage > maxMileage

    /**
     * 公里上限減去累積公里數（無條件進位）
     */
    val exceededMileage: Double
        get() = maxMileage - Math.ceil(accumulateMileage).toInt()

    /**
     * Only a positive duration counts, so 0 and negative values give false.
     */
    val hasOvertimeDuration: Boolean
        get() = overtimeDuration > 0

    /**
     * Same magnitude as overtimeDurationMillis with the sign flipped, e.g. 90 seconds gives
     * -90000.
     */
    val negatedOvertimeDuration: Long
        get() = -(overtimeDuration * 1000)

    /**
     * Same one-decimal format as the plan's rate text, e.g. 2.0 gives "2".
     */
    val overTimeRateText: String
        get() = DecimalFormat("0.#").format(overTimeRate)

    val overMileageRateText: String
        get() = DecimalFormat("0.#").format(overMileageRate)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelPassStatistic) return false
        if (userPassId != other.userPassId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        // Doubles are compared with compareTo, which pairs with the toBits-based hashing in
        // hashCode.
        if (maxMileage.compareTo(other.maxMileage) != 0) return false
        if (accumulateMileage.compareTo(other.accumulateMileage) != 0) return false
        if (passUnit != other.passUnit) return false
        if (passUnitValue != other.passUnitValue) return false
        if (overTimeRate.compareTo(other.overTimeRate) != 0) return false
        if (overMileageRate.compareTo(other.overMileageRate) != 0) return false
        if (overtimeDuration != other.overtimeDuration) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    /**
     * A null userPassId, title, description or imageUrl contributes 0, matching equals, which
     * accepts nulls in all four.
     */
    override fun hashCode(): Int {
        var result = userPassId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (validFrom xor (validFrom ushr 32)).toInt()
        result = 31 * result + (validTo xor (validTo ushr 32)).toInt()
        // One Long temp is reused for each double's 64-bit pattern, folded to an Int the same way
        // as validFrom and validTo.
        var temp: Long = maxMileage.toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = accumulateMileage.toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + passUnit
        result = 31 * result + passUnitValue
        temp = overTimeRate.toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = overMileageRate.toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (overtimeDuration xor (overtimeDuration ushr 32)).toInt()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TravelPassStatistic(userPassId=$userPassId, title=$title, description=$description, validFrom=$validFrom, validTo=$validTo, maxMileage=$maxMileage, accumulateMileage=$accumulateMileage, passUnit=$passUnit, passUnitValue=$passUnitValue, overTimeRate=$overTimeRate, overMileageRate=$overMileageRate, overtimeDuration=$overtimeDuration, imageUrl=$imageUrl)"
    }
}
