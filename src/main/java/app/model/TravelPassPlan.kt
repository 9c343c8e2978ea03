/*
 * Describes a travel pass plan whose fields map to JSON keys for Gson and which can be written to
 * and read from an Android Parcel. The Parcel constructor and writeToParcel move the same thirteen
 * fields in the same order, so the two must always be changed together. A string that reads back
 * as null becomes empty, which keeps every String property non-null. equals and hashCode cover all
 * thirteen fields, and two getters turn the rates into short display text.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

class TravelPassPlan(parcel: Parcel) : Parcelable {

    @SerializedName("travel_pass_id")
    val travelPassId: String

    @SerializedName("title")
    val title: String

    @SerializedName("description")
    val description: String

    @SerializedName("price")
    val price: Int

    /**
     * promotionInfo, validFrom, validTo, passUnit and the two rates are private; outside code sees
     * the rates only through the text getters and the rest only through parceling, equals and
     * toString.
     */
    @SerializedName("promotion_info")
    private val promotionInfo: String

    @SerializedName("valid_from")
    private val validFrom: Long

    @SerializedName("valid_to")
    private val validTo: Long

    @SerializedName("max_mileage")
    val maxMileage: Double

    @SerializedName("pass_unit")
    private val passUnit: Int

    @SerializedName("pass_unit_value")
    val passUnitValue: Int

    @SerializedName("over_time_rate")
    private val overTimeRate: Double

    @SerializedName("over_mileage_rate")
    private val overMileageRate: Double

    @SerializedName("image_url")
    val imageUrl: String

    /**
     * Formats with at most one decimal place, no trailing zero and the default locale's separator,
     * e.g. 3.0 gives "3" and 1.46 gives "1.5". A new DecimalFormat is built on every read.
     */
    val overMileageRateText: String
        get() = DecimalFormat("0.#").format(overMileageRate)

    val overTimeRateText: String
        get() = DecimalFormat("0.#").format(overTimeRate)

    /**
     * A Parcel carries no field names, so values are read back in exactly the order writeToParcel
     * writes them. Adding, removing or moving a line on only one side shifts every later read onto
     * the wrong value.
     */
    init {
        travelPassId = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        price = parcel.readInt()
        promotionInfo = parcel.readString() ?: ""
        validFrom = parcel.readLong()
        validTo = parcel.readLong()
        maxMileage = parcel.readDouble()
        passUnit = parcel.readInt()
        passUnitValue = parcel.readInt()
        overTimeRate = parcel.readDouble()
        overMileageRate = parcel.readDouble()
        imageUrl = parcel.readString() ?: ""
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All strings here are non-null, so an empty string round-trips as empty and never as null.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.travelPassId)
        parcel.writeString(this.title)
        parcel.writeString(this.description)
        parcel.writeInt(this.price)
        parcel.writeString(this.promotionInfo)
        parcel.writeLong(this.validFrom)
        parcel.writeLong(this.validTo)
        parcel.writeDouble(this.maxMileage)
        parcel.writeInt(this.passUnit)
        parcel.writeInt(this.passUnitValue)
        parcel.writeDouble(this.overTimeRate)
        parcel.writeDouble(this.overMileageRate)
        parcel.writeString(this.imageUrl)
    }

    /**
     * Doubles are compared with compareTo rather than ==, which pairs with hashCode hashing them
     * from their toBits pattern.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelPassPlan) return false
        if (travelPassId != other.travelPassId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (promotionInfo != other.promotionInfo) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (maxMileage.compareTo(other.maxMileage) != 0) return false
        if (passUnit != other.passUnit) return false
        if (passUnitValue != other.passUnitValue) return false
        if (overTimeRate.compareTo(other.overTimeRate) != 0) return false
        if (overMileageRate.compareTo(other.overMileageRate) != 0) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from travelPassId and multiplies by 31 before adding each further field, in the
        // order equals checks them.
        var result = travelPassId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price
        result = 31 * result + promotionInfo.hashCode()
        result = 31 * result + (validFrom xor (validFrom ushr 32)).toInt()
        result = 31 * result + (validTo xor (validTo ushr 32)).toInt()
        // Hashes the double through its 64-bit pattern folded to an Int, as Double.hashCode does.
        val temp = maxMileage.toBits()
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + passUnit
        result = 31 * result + passUnitValue
        var temp2: Long
        temp2 = overTimeRate.toBits()
        result = 31 * result + (temp2 xor (temp2 ushr 32)).toInt()
        temp2 = overMileageRate.toBits()
        result = 31 * result + (temp2 xor (temp2 ushr 32)).toInt()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "TravelPassPlan(" +
                "travelPassId=" + travelPassId + ", " +
                "title=" + title + ", " +
                "description=" + description + ", " +
                "price=" + price + ", " +
                "promotionInfo=" + promotionInfo + ", " +
                "validFrom=" + validFrom + ", " +
                "validTo=" + validTo + ", " +
                "maxMileage=" + maxMileage + ", " +
                "passUnit=" + passUnit + ", " +
                "passUnitValue=" + passUnitValue + ", " +
                "overTimeRate=" + overTimeRate + ", " +
                "overMileageRate=" + overMileageRate + ", " +
                "imageUrl=" + imageUrl + ")"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<TravelPassPlan> {
        override fun createFromParcel(parcel: Parcel): TravelPassPlan {
            return TravelPassPlan(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<TravelPassPlan?> {
            return arrayOfNulls(size)
        }
    }
}
