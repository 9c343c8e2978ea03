package network.auth;

import androidx.annotation.NonNull;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * An HTTP logger that discards all messages
 */
public final class HttpBodyLogger implements HttpLoggingInterceptor.Logger {

    /**
     * Every message is dropped, so the BODY-level logging set up in AuthApiClient prints nothing.
     */
    @Override
    public void log(@NonNull String message) {
    }
}
