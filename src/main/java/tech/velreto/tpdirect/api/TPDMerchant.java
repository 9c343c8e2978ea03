/*
 * A read-only bundle of merchant settings. Each getter returns its field as stored, and the arrays
 * are returned directly, so changing an element changes the merchant's own array.
 */
package tech.velreto.tpdirect.api;

/**
 * Merchant settings that Google Pay and Samsung Pay requests are built from.
 */
public class TPDMerchant {
    /**
     * Fields have no initializers, so each reads as null until assigned.
     */
    private TPDCard.CardType[] supportedNetworks;
    private TPDCard.AuthMethod[] supportedAuthMethods;
    private String merchantName;
    private String samsungMerchantId;
    private String currencyCode;

    public TPDCard.CardType[] getSupportedNetworks() {
        return supportedNetworks;
    }

    public TPDCard.AuthMethod[] getSupportedAuthMethods() {
        return supportedAuthMethods;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getSamsungMerchantId() {
        return samsungMerchantId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
