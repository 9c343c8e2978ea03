/*
 * Agreement record filled from JSON through Gson keys that can also travel through an Android
 * Parcel. The Parcel constructor and writeToParcel must agree on field order: agreementId as a
 * string, type as an int, then userAgree and requiredRead as one byte each (1 for true, 0 for
 * false). CREATOR rebuilds instances through that constructor. equals and hashCode both use all
 * four fields, so two records are equal only when the id, the type and both flags match.
 */
package api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserAgreementInfo(@SerializedName("agreement_id") val agreementId: String,
                        @SerializedName("type") val type: Int,
                        @SerializedName("user_agree") val userAgree: Boolean,
                        @SerializedName("required_read") val requiredRead: Boolean) : Parcelable {

    /**
     * Reads in the exact order writeToParcel writes; any nonzero byte counts as true, so a flag
     * written as 1 reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", // 如果讀出的字串為 null，改用空字串
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()) {
    }

    /**
     * Returns the first AboutItem whose code equals type; a type that matches no code yields
     * AboutItem.Unknown.
     */
    fun getAgreementType(): AboutItem {
        return AboutItem.values().firstOrNull { it.code == type }
            ?: AboutItem.Unknown
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is UserAgreementInfo) return false
        if (agreementId != other.agreementId) return false
        if (type != other.type) return false
        if (userAgree != other.userAgree) return false
        if (requiredRead != other.requiredRead) return false

        return true
    }

    /**
     * Folds the same four fields that equals checks, multiplying by 31 each step, so equal objects
     * share a hash.
     */
    override fun hashCode(): Int{

        var result = agreementId.hashCode()
        result = 31 * result + type
        result = 31 * result + userAgree.hashCode()
        result = 31 * result + requiredRead.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserAgreementInfo(id=$agreementId, type=$type, userAgree=$userAgree, requiredRead=$requiredRead)"
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementId)
        parcel.writeInt(type)
        parcel.writeByte(if(userAgree) 1 else 0)
        parcel.writeByte(if(requiredRead) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAgreementInfo>{

            override fun createFromParcel(parcel: Parcel): UserAgreementInfo {

                return UserAgreementInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserAgreementInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
