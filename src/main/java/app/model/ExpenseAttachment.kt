/*
 * Attachment URL with an expiry time, made Parcelable so it can travel in a Parcel; writeToParcel
 * and the Parcel constructor must handle the fields in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpenseAttachment(
    @SerializedName("url") val url: String,
    @SerializedName("expired_time") private val expireTime: Long
) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty url, since url cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeLong(expireTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExpenseAttachment> {
        override fun createFromParcel(parcel: Parcel): ExpenseAttachment = ExpenseAttachment(parcel)
        override fun newArray(size: Int): Array<ExpenseAttachment?> = arrayOfNulls(size)
    }
}
