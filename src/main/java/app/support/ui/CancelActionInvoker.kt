/*
 * Wraps a no-argument lambda so that invoking the wrapper runs it.
 */
package app.support.ui

class CancelActionInvoker(val action: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        action()
    }
}
