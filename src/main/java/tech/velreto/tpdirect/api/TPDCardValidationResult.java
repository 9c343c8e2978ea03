/*
 * A mutable holder a validator fills through the setters and a caller reads back through the
 * getters. Nothing here checks the values; it only stores them.
 */
package tech.velreto.tpdirect.api;

/**
 * Outcome of TPDCard.validate: the card type from the number prefix and one flag per field.
 */
public class TPDCardValidationResult {
    /**
     * Starts as Unknown, so a result whose type was never set still names a type rather than null.
     */
    private TPDCard.CardType cardType = TPDCard.CardType.Unknown;
    /**
     * Each flag defaults to false, so a field that was never checked reads as invalid.
     */
    private boolean cardNumberValid;
    private boolean expiryDateValid;
    private boolean ccvValid;

    public TPDCard.CardType getCardType() {
        return cardType;
    }

    public void setCardType(TPDCard.CardType cardType) {
        this.cardType = cardType;
    }

    public boolean isCardNumberValid() {
        return cardNumberValid;
    }

    public void setCardNumberValid(boolean cardNumberValid) {
        this.cardNumberValid = cardNumberValid;
    }

    public boolean isExpiryDateValid() {
        return expiryDateValid;
    }

    public void setExpiryDateValid(boolean expiryDateValid) {
        this.expiryDateValid = expiryDateValid;
    }

    public boolean isCCVValid() {
        return ccvValid;
    }

    public void setCCVValid(boolean ccvValid) {
        this.ccvValid = ccvValid;
    }
}
