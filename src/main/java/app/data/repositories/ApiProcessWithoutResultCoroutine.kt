/*
 * Runs a bodiless Retrofit call on the IO dispatcher and reduces it to a Resource. A failure in
 * the call or in reading the response is logged and becomes an empty error.
 */
package app.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import retrofit2.Response
import app.result2.Resource

// Like apiProcess, but only reports success or the error code, never the body.
suspend fun apiProcessWithoutResult(job: suspend () -> Response<Void>): Resource<Any> = withContext(Dispatchers.IO) {
    val response: Response<Void>
    try {
        response = job.invoke()
    } catch (e: Exception) {
        Logger.error("exception msg:" + e.stackTraceToString())
        return@withContext Resource.emptyError()
    }
    try {
        if (response.isSuccessful) {
            Resource.success("")
        } else {
            // The error carries only the HTTP code, and its message is left empty.
            Resource.error(response.code(), "", null)
        }
    } catch (e: Exception) {
        Logger.error("exception msg:" + e.stackTraceToString())
        Resource.emptyError()
    }
}
