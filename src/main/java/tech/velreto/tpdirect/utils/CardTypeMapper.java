/*
 * Each pattern is anchored at the start and used with find, so any prefix that already shows the
 * brand is enough. getCardTypeByPartialCardNumber tries the patterns in a fixed order and returns
 * the first match's int. getCardTypeEnumByCardType maps that int back to the enum.
 */
package tech.velreto.tpdirect.utils;

import java.util.regex.Pattern;

import tech.velreto.tpdirect.api.TPDCard;

/**
 * Card brand from the leading digits of a card number, as typed so far. The int is the
 * TPDCard.CardType value (0 unknown, 1 JCB, 2 Visa, 3 MasterCard, 4 American Express, 5 UnionPay).
 */
public final class CardTypeMapper {
    private static final Pattern VISA = Pattern.compile("^4");
    private static final Pattern AMEX = Pattern.compile("^3[47]");
    private static final Pattern JCB = Pattern.compile("^35(2[89]|[3-8])");
    private static final Pattern MASTERCARD = Pattern.compile("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)");
    private static final Pattern UNIONPAY = Pattern.compile("^62");

    private CardTypeMapper() {
    }

    public static int getCardTypeByPartialCardNumber(CharSequence cardNumber) {
        TPDCard.CardType type = TPDCard.CardType.Unknown;
        // Order matters here. A number starting 34 or 37 matches AMEX, while 35 falls through to
        // JCB; for example, 3530 matches 35 followed by 3. Input that is too short, such as 3,
        // matches nothing and stays Unknown.
        if (VISA.matcher(cardNumber).find()) {
            type = TPDCard.CardType.Visa;
        } else if (AMEX.matcher(cardNumber).find()) {
            type = TPDCard.CardType.AmericanExpress;
        } else if (JCB.matcher(cardNumber).find()) {
            type = TPDCard.CardType.JCB;
        } else if (MASTERCARD.matcher(cardNumber).find()) {
            type = TPDCard.CardType.MasterCard;
        } else if (UNIONPAY.matcher(cardNumber).find()) {
            type = TPDCard.CardType.UnionPay;
        }
        return type.getValue();
    }

    /**
     * Linear search over the enum values; an int that no constant has, such as 99, falls back to
     * Unknown.
     */
    public static TPDCard.CardType getCardTypeEnumByCardType(int cardType) {
        for (TPDCard.CardType type : TPDCard.CardType.values()) {
            if (type.getValue() == cardType) {
                return type;
            }
        }
        return TPDCard.CardType.Unknown;
    }
}
