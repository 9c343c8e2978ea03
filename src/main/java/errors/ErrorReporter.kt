package errors

import logging.Logger

/** Reports an error the app caught and went on from (written to the app log). */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Logger.logException(e)
    }
}
