/*
 * Runs a suspending Retrofit call on the IO dispatcher. The call and the reading of its response
 * are guarded separately, and a failure in either is logged with its stack trace.
 */
package app.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import retrofit2.Response
import app.result2.Resource

// Runs the request and maps its response to a Resource; any exception yields an empty error.
suspend fun apiProcess(job: suspend () -> Response<Any>): Resource<Any> = withContext(Dispatchers.IO) {
    val response: Response<Any>
    try {
        response = job.invoke()
    } catch (e: Exception) {
        Logger.error("exception msg:" + e.stackTraceToString())
        return@withContext Resource.emptyError()
    }
    try {
        if (response.isSuccessful) {
            // A successful response with no body, such as HTTP 204, still becomes an error
            // carrying that code.
            response.body()?.let { Resource.success(it) }
                ?: Resource.error(response.code(), response.message() ?: "", null)
        } else {
            Resource.error(response.code(), response.message() ?: "", null)
        }
    } catch (e: Exception) {
        Logger.error("exception msg:" + e.stackTraceToString())
        Resource.emptyError()
    }
}
