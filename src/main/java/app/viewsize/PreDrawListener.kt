/*
 * Suspends size resolution until a pre-draw pass produces a known size, then resumes the waiting
 * coroutine.
 */
package app.viewsize

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import sizing.ViewSizes
import kotlin.coroutines.resume

class PreDrawListener(
    private val resolver: ViewResolver<*>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size2>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false

    override fun onPreDraw(): Boolean {
        // While the size is still unknown, the listener stays registered and drawing continues.
        val size = ViewSizes.getSize(resolver) ?: return true
        if (observer.isAlive) observer.removeOnPreDrawListener(this)
        else resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
        // The resumed flag ensures the continuation is resumed no more than once, even if
        // onPreDraw runs again before removal takes effect.
        if (!resumed) {
            resumed = true
            continuation.resume(size)
        }
        // Returning true never cancels the pending draw.
        return true
    }
}
