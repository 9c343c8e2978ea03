/*
 * Receives the prime from a successful LINE Pay prime request.
 */
package tech.velreto.tpdirect.callback;

public interface TPDLinePayGetPrimeSuccessCallback {
    void onSuccess(String prime);
}
