package tech.velreto.tpdirect.model;

import java.net.URI;
import java.util.Calendar;

import tech.velreto.tpdirect.api.TPDCard;

/**
 * Local checks made before any request leaves the device; a failure is reported as 88004
 * "Parameter Wrong Format" (or a false flag in TPDCardValidationResult).
 */
public final class Validation {

    private Validation() {
    }

    public static boolean isAppIDValid(int appId) {
        return appId > 0;
    }

    /**
     * TPDSetup answers "NA" while no key was saved.
     */
    public static boolean isAppKeyValid(String appKey) {
        return isPresent(appKey) && !"NA".equals(appKey);
    }

    public static boolean isAppNameValid(String appName) {
        return isPresent(appName);
    }

    public static boolean isIdentifierValid(String identifier) {
        return isPresent(identifier);
    }

    /**
     * 13 to 19 digits whose Luhn (mod 10) checksum is 0.
     */
    public static boolean isCardNumberValid(CharSequence cardNumber) {
        if (!isDigits(cardNumber, 13, 19)) {
            return false;
        }
        int sum = 0;
        for (int i = cardNumber.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = cardNumber.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Year as two digits (20yy), month 1 to 12 with or without a leading zero; the card is good
     * through the end of that month, so an earlier month than the current one fails.
     */
    public static boolean isDueDateValid(CharSequence year, CharSequence month) {
        if (!isDigits(year, 2, 2) || !isDigits(month, 1, 2)) {
            return false;
        }
        int dueMonth = Integer.parseInt(month.toString());
        if (dueMonth < 1 || dueMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int due = (2000 + Integer.parseInt(year.toString())) * 12 + dueMonth - 1;
        return due >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
    }

    public static boolean isCCVValid(CharSequence ccv) {
        return isDigits(ccv, 3, 4);
    }

    /**
     * American Express has a 4-digit CCV, the other known brands 3 digits; an unknown brand takes
     * either.
     */
    public static boolean isCardCCVAndCardTypeValid(CharSequence ccv, TPDCard.CardType cardType) {
        if (cardType == TPDCard.CardType.AmericanExpress) {
            return isDigits(ccv, 4, 4);
        }
        if (cardType == null || cardType == TPDCard.CardType.Unknown) {
            return isCCVValid(ccv);
        }
        return isDigits(ccv, 3, 3);
    }

    /**
     * An app launch URI needs a scheme and a host, e.g. "linepayexample://tech.velreto".
     */
    public static boolean isUriValid(String uri) {
        if (!isPresent(uri)) {
            return false;
        }
        try {
            URI parsed = new URI(uri);
            return isPresent(parsed.getScheme()) && isPresent(parsed.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isPresent(String value) {
        return value != null && !value.trim().isEmpty();
    }

    private static boolean isDigits(CharSequence value, int minLength, int maxLength) {
        if (value == null || value.length() < minLength || value.length() > maxLength) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) < '0' || value.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
