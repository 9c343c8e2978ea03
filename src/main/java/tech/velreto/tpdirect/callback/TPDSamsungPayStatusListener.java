/*
 * Reports whether Samsung Pay can be used, with an explanatory message.
 */
package tech.velreto.tpdirect.callback;

public interface TPDSamsungPayStatusListener {
    void onReadyToPayChecked(boolean isReadyToPay, String message);
}
