package tech.velreto.cdmerchantrba.callback;

public interface CDMRequestDIDSuccessCallback {
    void onSuccess(String deviceId);
}
