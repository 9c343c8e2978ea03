/*
 * Gson-mapped coupon record whose raw verification code is kept private and is only exposed as a
 * ContactType through veriMethodType.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("valid_from") val validFrom: Long = 0,
    @SerializedName("valid_to") val validTo: Long = 0,
    @SerializedName("used_time") val usedTime: Long = 0,
    @SerializedName("veri_method") private val veriMethod: Int = 0,
    @SerializedName("coupon_promotion_title") val couponPromotionTitle: String? = null
) {
    // Falls back to NONE when no entry matches the raw code.
    val veriMethodType: ContactType
        get() {
            // Scans the entries in declaration order and returns from the getter on the first
            // matching code, so if two entries share a code the earlier one wins.
            for (item in ContactType.values()) {
                if (item.code == veriMethod) {
                    return item
                }
            }
            return ContactType.NONE
        }
}
