package tech.velreto.tpdirect.exception;

/**
 * Thrown by the TPDLinePay constructor for an invalid app URI.
 */
public class TPDLinePayException extends Exception {
    public TPDLinePayException(String message) {
        super(message);
    }
}
