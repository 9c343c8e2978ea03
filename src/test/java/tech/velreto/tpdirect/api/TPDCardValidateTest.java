package tech.velreto.tpdirect.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The card check the card-entry screen runs on every edit before it lets a card be bound. */
public class TPDCardValidateTest {

    private static TPDCardValidationResult validate(String number, String month, String year, String ccv) {
        return TPDCard.validate(new StringBuffer(number), new StringBuffer(month), new StringBuffer(year), new StringBuffer(ccv));
    }

    @Test
    public void judgesNumberExpiryAndCcvAgainstTheCardBrand() {
        TPDCardValidationResult visa = validate("4242424242424242", "12", "49", "123");
        assertEquals(TPDCard.CardType.Visa, visa.getCardType());
        assertTrue(visa.isCardNumberValid() && visa.isExpiryDateValid() && visa.isCCVValid());

        // One digit off fails the checksum; a month long past or a 13th month is no expiry date.
        assertFalse(validate("4242424242424241", "12", "49", "123").isCardNumberValid());
        assertFalse(validate("4242424242424242", "1", "20", "123").isExpiryDateValid());
        assertFalse(validate("4242424242424242", "13", "49", "123").isExpiryDateValid());

        // American Express wants a 4-digit CCV, so "123" passes for Visa and fails here.
        TPDCardValidationResult amex = validate("378282246310005", "6", "49", "123");
        assertEquals(TPDCard.CardType.AmericanExpress, amex.getCardType());
        assertTrue(amex.isCardNumberValid());
        assertFalse(amex.isCCVValid());
        assertTrue(validate("378282246310005", "6", "49", "1234").isCCVValid());
    }
}
