/*
 * Prints each received Throwable's stack trace to standard error and does not rethrow it.
 */
package app.pass

object ErrorLogger: (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        value.printStackTrace()
    }
}
