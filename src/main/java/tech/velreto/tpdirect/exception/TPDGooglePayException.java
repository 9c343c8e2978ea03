package tech.velreto.tpdirect.exception;

/**
 * Thrown while building a Google Pay request the merchant settings don't allow.
 */
public class TPDGooglePayException extends Exception {
    public TPDGooglePayException(String message) {
        super(message);
    }
}
