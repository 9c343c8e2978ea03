/*
 * Pairs a card background drawable resource id with the link that tapping the card opens.
 */
package app.pass

data class PassBenefitItem(
    val imageResId: Int,
    val url: String,
)
