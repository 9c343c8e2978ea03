package tech.velreto.cdmerchantrba.callback;

public interface CDMRequestDIDFailureCallback {
    void onFailure(int status);
}
