package tech.velreto.cdmerchantrba.api;

import android.content.Context;

import tech.velreto.cdmerchantrba.callback.CDMRequestDIDFailureCallback;
import tech.velreto.cdmerchantrba.callback.CDMRequestDIDSuccessCallback;

/**
 * Stands in for the RBA SDK's device-id request, which no registry serves. No RBA device-id service
 * is reachable from this build, so every request ends in the failure callback with status -1; no
 * id is made up locally. TPDSetup reaches this only in Production with RBA credentials.
 */
public class CDMDevice {
    private CDMRequestDIDSuccessCallback successCallback;
    private CDMRequestDIDFailureCallback failureCallback;

    public CDMDevice onSuccessCallback(CDMRequestDIDSuccessCallback callback) {
        successCallback = callback;
        return this;
    }

    public CDMDevice onFailureCallback(CDMRequestDIDFailureCallback callback) {
        failureCallback = callback;
        return this;
    }

    public void requestDiD(Context context) {
        if (failureCallback != null) {
            failureCallback.onFailure(-1);
        }
    }
}
