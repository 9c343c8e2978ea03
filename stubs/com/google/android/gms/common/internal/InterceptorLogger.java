// Stand-in for the HTTP logger (drops every line) of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/InterceptorProvider default); only what those providers call.
package com.google.android.gms.common.internal;

public final class InterceptorLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
    }
}
