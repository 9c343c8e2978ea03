package app.editor;

/**
 * The eight fields of the card form in their order on screen: `index` 1–4 the number groups, 5–6
 * expiry month and year, 7 the CVV, 8 the holder's name.
 */
public enum CardField {
    CARD_NUMBER_1(1),
    CARD_NUMBER_2(2),
    CARD_NUMBER_3(3),
    CARD_NUMBER_4(4),
    EXPIRY_DATE_DAY(5),
    EXPIRY_DATE_YEAR(6),
    CVV(7),
    CARD_HOLDER(8);

    public final int index;

    CardField(int index) {
        this.index = index;
    }
}
