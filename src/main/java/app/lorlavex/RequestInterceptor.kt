/*
 * An OkHttp interceptor that returns the response of the next link in the chain.
 */
package app.lorlavex

import okhttp3.Interceptor
import okhttp3.Response

// Passes every request through unchanged
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
