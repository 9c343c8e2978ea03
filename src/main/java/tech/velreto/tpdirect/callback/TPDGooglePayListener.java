/*
 * Reports whether Google Pay can be used, with an explanatory message.
 */
package tech.velreto.tpdirect.callback;

public interface TPDGooglePayListener {
    void onReadyToPayChecked(boolean isReadyToPay, String message);
}
