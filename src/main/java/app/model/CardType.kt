package app.model

/**
 * The brand of a bound card, from the server's type code (the card SDK's numbering: 0 unknown,
 * 1 JCB, 2 Visa, 3 MasterCard, 4 American Express, 5 UnionPay).
 */
enum class CardType(val type: Int) {
    Unknown(0), JCB(1), Visa(2), MasterCard(3), AmericanExpress(4), UnionPay(5);

    companion object {
        /** Unknown codes give Unknown. */
        @JvmStatic
        fun fromType(type: Int): CardType = values().firstOrNull { it.type == type } ?: Unknown
    }
}
