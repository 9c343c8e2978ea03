/*
 * Acts as a cancellation handler that removes the pre-draw listener from the observer.
 */
package app.viewsize

import android.view.ViewTreeObserver

class PreDrawDisposer(
    private val resolver: ViewResolver<*>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Calling a dead observer throws IllegalStateException, so the view's current observer is
        // used in that case.
        if (observer.isAlive) observer.removeOnPreDrawListener(listener)
        else resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
