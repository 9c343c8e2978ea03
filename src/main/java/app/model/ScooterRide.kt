/*
 * Carries one scooter's status together with the rental, pricing, pass and mission details that
 * Gson fills from the snake_case keys in its annotations. The same object is Parcelable:
 * writeToParcel and the Parcel constructor move every field except beepDue in one fixed sequence,
 * so the two must change together. isAvailable, isRiding and hasUserPass derive simple answers
 * from state and userPassId. Because the primary constructor takes no arguments, both Gson and the
 * Parcel constructor start from the field initializers shown below.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ScooterRide() : Parcelable {

    @SerializedName("id")
    var id: String? = null
    @SerializedName("scooter_id")
    var scooterId: String? = null
    @SerializedName("state")
    var state = 0
    @SerializedName("plate")
    var plate: String? = null
    @SerializedName("soc")
    var soc = 0
    @SerializedName("soc_level")
    var socLevel = 0
    @SerializedName("remaining_mileage")
    var remainingMileage = 0.0
    /**
     * Gson fills this from whichever of time, countdown or duration appears; if several are
     * present, the last one read wins, and serialization always writes it back as time.
     */
    @SerializedName("time", alternate = ["countdown", "duration"])
    var time = 0
    @SerializedName("pause_duration")
    var pauseDuration = 0

    @SerializedName("timestamp")
    var timestamp = 0.0
    @SerializedName("lat")
    var lat = 0.0
    @SerializedName("lng")
    var lng = 0.0
    /**
     * Private with no accessor, so it is only set from JSON or a parcel; it travels in the parcel
     * as a single byte.
     */
    @SerializedName("prox")
    private var proximity: Boolean = false
    @SerializedName("price")
    var price = 0.0
    @SerializedName("currency")
    var currency: String? = null
    @SerializedName("payment_result")
    var paymentResult: Int = 0
    /**
     * Held as a 64-bit Long and parcelled with writeLong, unlike timestamp, which is a Double.
     */
    @SerializedName("trip_start_time")
    var tripStartTime = 0L
    @SerializedName("trip_end_time")
    var tripEndTime = 0L
    @SerializedName("distance")
    var distance = 0.0
    @SerializedName("trip_start_lat")
    var tripStartLat = 0.0
    @SerializedName("trip_start_lng")
    var tripStartLng = 0.0
    @SerializedName("trip_end_lat")
    var tripEndLat = 0.0
    @SerializedName("trip_end_lng")
    var tripEndLng = 0.0
    @SerializedName("subtotal")
    var subtotal = 0.0
    @SerializedName("discount")
    var discount = 0.0
    @SerializedName("coupon_title")
    var couponTitle: String? = null
    @SerializedName("scooter_model_code")
    var scooterModelCode: Int = 0
    @SerializedName("plan_id")
    var planId: Int = 0
    @SerializedName("payment_method")
    var paymentMethod: Int = 0
    @SerializedName("payment_line_pay_url")
    var paymentLinePayUrl: String? = null
    @SerializedName("service_id")
    var serviceId: String? = null
    @SerializedName("service_type")
    var serviceType: Int = 0
    @SerializedName("corporate_type")
    var corporateType: Int = 0
    @SerializedName("allowance")
    var allowance = 0.0
    @SerializedName("company")
    var company: String? = null

    @SerializedName("trip_pause_time")
    var tripPauseTime = 0

    /**
     * Defaults to -1 rather than 0, so a response without scooter_color_code can be told apart
     * from a color code of 0.
     */
    @SerializedName("scooter_color_code")
    var scooterColorCode: Int = -1

    // mission state
    @SerializedName("mission_state")
    var missionState: Int = 0

    @SerializedName("is_mission_achieved")
    var isMissionAchieved = false

    @SerializedName("battery_swap_count")
    var batterySwapCount = 0

    @SerializedName("find_scooter_pattern")
    var findScooterPattern: Int = 0

    /**
     * Has no SerializedName, so Gson matches it by its Kotlin field name under whatever naming
     * policy the Gson instance uses.
     */
    var unlockFlag = false

    @SerializedName("lbs_discount")
    var lbsDiscount = 0.0

    @SerializedName("gov_addi_purchase_discount")
    var govAddiPurchaseDiscount = 0.0

    @SerializedName("points_discount")
    var pointsDiscount = 0.0

    @SerializedName("user_pass_id")
    var userPassId: String? = null

    @SerializedName("user_pass_valid_from")
    var userPassValidFrom = 0L

    @SerializedName("user_pass_valid_to")
    var userPassValidTo = 0L

    @SerializedName("user_pass_overtime")
    var userPassOvertime = 0

    @SerializedName("user_pass_max_mileage")
    var userPassMaxMileage = 0.0

    @SerializedName("user_pass_accumulate_mileage")
    var userPassAccumulateMileage = 0.0

    @SerializedName("user_pass_overtime_duration")
    var userPassOvertimeDuration = 0

    /**
     * Example: state 0 or 4 gives true; state 1 gives false here while isRiding gives true; any
     * other code makes both false.
     */
    fun isAvailable(): Boolean {
        // state codes 0 and 4 count as available
        return state == 0 || state == 4
    }

    /**
     * Checks only that an id is present; the userPassValidFrom and userPassValidTo window is not
     * consulted, so an expired pass still counts.
     */
    fun hasUserPass() : Boolean {
        return userPassId != null
    }

    fun isRiding(): Boolean {
        return state == 1
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every persisted field in a fixed sequence that the Parcel constructor reads back in
     * the same sequence and with the same types; inserting, removing or retyping one entry on only
     * one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(scooterId)
        dest.writeInt(state)
        dest.writeString(plate)
        dest.writeInt(soc)
        dest.writeInt(socLevel)
        dest.writeDouble(remainingMileage)
        dest.writeInt(time)
        dest.writeInt(pauseDuration)
        dest.writeDouble(timestamp)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        // Booleans use two encodings: proximity goes out as a byte here, while isMissionAchieved
        // and unlockFlag go out as ints below.
        dest.writeByte(if (proximity) 1.toByte() else 0.toByte())
        dest.writeDouble(price)
        dest.writeString(currency)
        dest.writeInt(paymentResult)
        dest.writeLong(tripStartTime)
        dest.writeLong(tripEndTime)
        dest.writeDouble(distance)
        dest.writeDouble(tripStartLat)
        dest.writeDouble(tripStartLng)
        dest.writeDouble(tripEndLat)
        dest.writeDouble(tripEndLng)
        dest.writeDouble(subtotal)
        dest.writeDouble(discount)
        dest.writeString(couponTitle)
        dest.writeInt(scooterModelCode)
        dest.writeInt(planId)
        dest.writeInt(paymentMethod)
        dest.writeString(paymentLinePayUrl)
        dest.writeString(serviceId)
        dest.writeInt(serviceType)
        dest.writeInt(corporateType)
        dest.writeDouble(allowance)
        dest.writeString(company)
        dest.writeInt(scooterColorCode)
        dest.writeInt(missionState)
        dest.writeInt(if (isMissionAchieved) 1 else 0)
        dest.writeInt(batterySwapCount)
        dest.writeInt(findScooterPattern)
        dest.writeInt(if (unlockFlag) 1 else 0)
        dest.writeDouble(lbsDiscount)
        dest.writeDouble(govAddiPurchaseDiscount)
        dest.writeDouble(pointsDiscount)
        dest.writeString(userPassId)
        dest.writeLong(userPassValidFrom)
        dest.writeLong(userPassValidTo)
        dest.writeDouble(userPassMaxMileage)
        dest.writeDouble(userPassAccumulateMileage)
        // The tail order differs from declaration order: userPassOvertimeDuration, tripPauseTime,
        // then userPassOvertime; new fields belong after the last write here and the last read
        // below.
        dest.writeInt(userPassOvertimeDuration)
        dest.writeInt(tripPauseTime)
        dest.writeInt(userPassOvertime)
    }

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that Android's
     * Parcelable unmarshalling looks up; it always builds a plain ScooterRide.
     */
    companion object CREATOR : Parcelable.Creator<ScooterRide> {
        override fun createFromParcel(parcel: Parcel): ScooterRide {
            return ScooterRide(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel's typed-array
         * reads.
         */
        override fun newArray(size: Int): Array<ScooterRide?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Calling this() first runs all field initializers, then each read overwrites one field in
     * writeToParcel's order; beepDue is not read and so stays false.
     */
    constructor(parcel: Parcel) :    this() {
        id = parcel.readString()
        scooterId = parcel.readString()
        state = parcel.readInt()
        plate = parcel.readString()
        soc = parcel.readInt()
        socLevel = parcel.readInt()
        remainingMileage = parcel.readDouble()
        time = parcel.readInt()
        pauseDuration = parcel.readInt()
        timestamp = parcel.readDouble()
        lat = parcel.readDouble()
        lng = parcel.readDouble()
        // Any nonzero byte reads as true, while the int-encoded flags below count only exactly 1
        // as true.
        proximity = parcel.readByte() != 0.toByte()
        price = parcel.readDouble()
        currency = parcel.readString()
        paymentResult = parcel.readInt()
        tripStartTime = parcel.readLong()
        tripEndTime = parcel.readLong()
        distance = parcel.readDouble()
        tripStartLat = parcel.readDouble()
        tripStartLng = parcel.readDouble()
        tripEndLat = parcel.readDouble()
        tripEndLng = parcel.readDouble()
        subtotal = parcel.readDouble()
        discount = parcel.readDouble()
        couponTitle = parcel.readString()
        scooterModelCode = parcel.readInt()
        planId = parcel.readInt()
        paymentMethod = parcel.readInt()
        paymentLinePayUrl = parcel.readString()
        serviceId = parcel.readString()
        serviceType = parcel.readInt()
        corporateType = parcel.readInt()
        allowance = parcel.readDouble()
        company = parcel.readString()
        scooterColorCode = parcel.readInt()
        missionState = parcel.readInt()
        isMissionAchieved = parcel.readInt() == 1
        batterySwapCount = parcel.readInt()
        findScooterPattern = parcel.readInt()
        unlockFlag = parcel.readInt() == 1
        lbsDiscount = parcel.readDouble()
        govAddiPurchaseDiscount = parcel.readDouble()
        pointsDiscount = parcel.readDouble()
        userPassId = parcel.readString()
        userPassValidFrom = parcel.readLong()
        userPassValidTo = parcel.readLong()
        userPassMaxMileage = parcel.readDouble()
        userPassAccumulateMileage = parcel.readDouble()
        userPassOvertimeDuration = parcel.readInt()
        tripPauseTime = parcel.readInt()
        userPassOvertime = parcel.readInt()
    }

    /** Set by the map's rental view model when the find-scooter beep is due (not sent or stored). */
    @Transient
    @JvmField
    var beepDue = false
}
