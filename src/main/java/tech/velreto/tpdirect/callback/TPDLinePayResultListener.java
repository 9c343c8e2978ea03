/*
 * Receives a parsed LINE Pay result, or the failure's status and message.
 */
package tech.velreto.tpdirect.callback;

import tech.velreto.tpdirect.api.TPDLinePayResult;

public interface TPDLinePayResultListener {
    void onParseSuccess(TPDLinePayResult result);

    void onParseFail(int status, String message);
}
