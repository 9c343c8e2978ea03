/*
 * Receives a failed prime request as a status code and message.
 */
package tech.velreto.tpdirect.callback;

public interface TPDGetPrimeFailureCallback {
    void onFailure(int status, String message);
}
