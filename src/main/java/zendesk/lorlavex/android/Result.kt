/*
 * Sealed outcome type: Success holds a value, and Failure holds a Throwable.
 */
package zendesk.lorlavex.android

sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure(val cause: Throwable) : Result<Nothing>()
}
