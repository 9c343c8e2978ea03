package app.data.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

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
