package network.auth;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tries the request up to retryCount times and stops at the first successful response. An
 * unsuccessful response is returned as it is.
 */
public final class RetryInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();
        Response response = null;
        // With a count of 1 the loop makes exactly one attempt.
        int retryCount = 1;
        boolean responseOK = false;

        for (int i = 0; !responseOK && i < retryCount; i++) {
            try {

                // Executing request
                response = chain.proceed(request);

                // Detecting the response
                // if response is suitable, request ends here
                // otherwise another attempt is choose
                responseOK = response.isSuccessful();

            } catch (Exception e) {
                // a failed attempt falls back to the final request below
            }
        }

        // This runs only when every attempt threw. The last call lets its exception reach the
        // caller.
        if (response == null) {
            response = chain.proceed(request);
        }

        return response;
    }
}
