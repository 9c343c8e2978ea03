/*
 * Unwraps a Result, returning the Success value or throwing the Failure's cause.
 */
package zendesk.lorlavex.android

internal fun <T> Result<T>.getOrThrow(): T {
    when (this) {
        is Result.Failure -> { throw cause }
        is Result.Success -> { return value }
    }
}
