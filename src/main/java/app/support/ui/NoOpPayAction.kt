/*
 * Same no-op handler, serving as PayNowButton's default click action.
 */
package app.support.ui

internal object NoOpPayAction : () -> Unit {
    override fun invoke() = Unit
}
