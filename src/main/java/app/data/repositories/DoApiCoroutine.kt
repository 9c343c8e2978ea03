package app.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.result2.Resource

// Runs the job and falls back to errorReturn when it throws.
suspend fun doAPI(errorReturn: Any?, job: suspend () -> Any?): Any? = withContext(Dispatchers.IO) {
    try {
        job.invoke()
    } catch (e: Exception) {
        Logger.error("error: " + e.message)
        // With a null errorReturn, a failure looks the same as a job returning null.
        errorReturn
    }
}

// Runs a call whose success carries no body; a thrown failure becomes an error Resource.
suspend fun doApiWithEmptyResp(call: suspend () -> Resource<Any>): Resource<Any> = withContext(Dispatchers.IO) {
    try {
        call.invoke()
    } catch (e: Exception) {
        Logger.error("error: " + e.message)
        Resource.error(0, e.message ?: "", null) as Resource<Any>
    }
}
