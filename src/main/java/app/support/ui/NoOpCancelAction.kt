/*
 * Supplies a stateless no-op click handler as one shared instance.
 */
package app.support.ui

internal object NoOpCancelAction : () -> Unit {
    override fun invoke() = Unit
}
