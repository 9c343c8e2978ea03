/*
 * Describes a coupon record that Gson fills from snake_case JSON keys; formatSummary turns it into
 * a one-line localized summary and reads only discountType, discountValue and value.
 */
package app.model

import android.content.Context
import com.galmetia.goshare.R
import com.google.gson.annotations.SerializedName

data class CooperatedCoupon(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,

    @SerializedName("valid_from") var validFrom: Long = 0,
    @SerializedName("valid_to") var validTo: Long = 0,
    @SerializedName("convert_from") var convertFrom: Long = 0,
    @SerializedName("convert_to") var convertTo: Long = 0,

    @SerializedName("discount_type") var discountType: Int = 0,
    @SerializedName("discount_value") var discountValue: Int = 0,

    @SerializedName("type") var type: Int = 0,
    @SerializedName("value") var value: Int = 0,

    @SerializedName("send_hour") var sendHour: Int = 0,
    @SerializedName("send_minute") var sendMinute: Int = 0,

    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("web_url") var webUrl: String? = null
) {

    /**
     * Builds the summary "<discount>．<frequency>".
     */
    fun formatSummary(context: Context): String {
        // A discountType of 0 formats discountValue through the promotion_coupon_type_min
        // resource; any other type prints it after a dollar sign, so type 1 with 50 gives $50.
        val discountText = if (discountType == 0)
            context.getString(R.string.promotion_coupon_type_min, discountValue)
        else
            "$" + discountValue

        // Only a value of exactly 1 picks the single-day wording; every other value, including 0,
        // goes into the n-day resource.
        val frequencyText = if (value == 1)
            context.getString(R.string.promotion_frequency_1_day)
        else
            context.getString(R.string.promotion_frequency_n_day, value)

        // With type 1, 50 and 3 the result is $50 plus a fullwidth dot plus the three-day text.
        return discountText + "．" + frequencyText
    }
}
