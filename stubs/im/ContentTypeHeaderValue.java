// Stand-in for a header value (a suspend () -> String? lambda) of the Zendesk messaging SDK (no registry serves it), which the shrinker
// merged into the app's DI providers (app/di/HttpClientProvider default: the SDK's header client); only what that case calls.
package im;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContentTypeHeaderValue implements Function1<Continuation<? super String>, Object> {
    public ContentTypeHeaderValue(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Continuation<? super String> continuation) {
        return "application/json";
    }
}
