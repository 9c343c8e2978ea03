package tech.velreto.tpdirect.api;

/**
 * What the Google Pay sheet must ask the consumer for.
 */
public class TPDConsumer {
    private boolean emailRequired;
    private boolean shippingAddressRequired;
    private boolean phoneNumberRequired;

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isShippingAddressRequired() {
        return shippingAddressRequired;
    }

    public boolean isPhoneNumberRequired() {
        return phoneNumberRequired;
    }
}
