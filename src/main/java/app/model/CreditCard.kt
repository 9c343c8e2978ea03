/*
 * Gson-mapped saved card whose integer type is turned into a CardType by CardType.fromType.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CreditCard(
    @SerializedName("id") val id: String? = null,
    @SerializedName("card") private val card: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("last_four_code") val lastFourCode: String? = null,
    @SerializedName("image_url") val cardImageUrl: String? = null
) {
    /**
     * Computed again on every read and not stored, so it always follows the current type.
     */
    val cardType: CardType
        get() = CardType.fromType(type)
}
