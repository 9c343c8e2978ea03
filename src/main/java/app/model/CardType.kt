package app.model

import com.galmetia.goshare.R

/**
 * The brand of a bound card, from the server's type code (the card SDK's numbering: 0 unknown,
 * 1 JCB, 2 Visa, 3 MasterCard, 4 American Express, 5 UnionPay).
 */
enum class CardType(val type: Int, val answerId: Int) {
    Unknown(0, R.string.card_type_unknown), JCB(1, R.string.card_type_jcb), Visa(2, R.string.card_type_visa),
    MasterCard(3, R.string.card_type_mastercard), AmericanExpress(4, R.string.card_type_american_express),
    UnionPay(5, R.string.card_type_unionpay);

    /** The card's label by its type code, as AppUtils.getLocalizedLabel reads it. */
    object CardTypeLookup {
        @JvmStatic
        fun forInteger(type: Int): CardType = fromType(type)
    }

    companion object {
        /** Unknown codes give Unknown. */
        @JvmStatic
        fun fromType(type: Int): CardType = values().firstOrNull { it.type == type } ?: Unknown
    }

    /** The brand's card picture (payment settings' card zone); brands without art show none. */
    val cardIconRes: Int
        get() = when (this) {
            JCB -> R.drawable.card_jcb_m
            Visa -> R.drawable.card_visa_m
            MasterCard -> R.drawable.card_master_m
            AmericanExpress -> R.drawable.card_ae_m
            else -> android.R.color.transparent
        }

    /** The small picture of the card list row; the same art serves both sizes. */
    val cardSmallIconRes: Int
        get() = cardIconRes
}
