/*
 * Adds headers to each request passing through this OkHttp interceptor, asking every provider for
 * its value just before the request proceeds. Each suspend provider is run to completion on the
 * calling thread; a null or blank value leaves that header out, and any other value is added with
 * its non-ASCII characters removed.
 */
package io

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.text.Normalizer
import java.util.regex.Pattern

internal class HeaderInterceptor(
    private val headerProviders: Set<Pair<String, suspend () -> String?>>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        headerProviders.forEach { (key, valueProvider) ->
            var headerValue: String? = null
            runBlocking {
                headerValue = valueProvider.invoke()
            }

            headerValue
                ?.takeIf {
                    !it.isBlank() // blank header values are skipped
                }
                ?.apply {
                    // Strip diacritics and any other non-ASCII characters.
                    val encoded = Normalizer.normalize(this, Normalizer.Form.NFD)
                    // NFD splits an accented letter into its base letter and a combining mark, so
                    // "é" becomes "e" once the mark is stripped; a character with no ASCII base
                    // disappears entirely.
                    val regex = Pattern.compile("[^\\p{ASCII}]").matcher(encoded)
                    requestBuilder.addHeader(key, regex.replaceAll(""))
                }
        }
        val request = requestBuilder.build()
        return chain.proceed(request)
    }

}
