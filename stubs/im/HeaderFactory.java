// Stand-in for the header source of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/HttpClientProvider default: the SDK's header client); only what that case calls.
package im;

import okhttp3.Interceptor;

public class HeaderFactory {
    /** Extra interceptor the SDK adds after its fixed headers; passes the request on unchanged here. */
    public Interceptor interceptor = chain -> chain.proceed(chain.request());
    public String acceptLanguage;
    public String userAgent;
    public String clientVersion;
}
