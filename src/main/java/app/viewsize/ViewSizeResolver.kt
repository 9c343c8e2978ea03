package app.viewsize

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import sizing.ViewSizes

/** A [SizeResolver] that resolves the size of [view]. */
class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewResolver<T> {

    override suspend fun size(): Size2 {
        // Fast path: return the size right away if it is already known.
        ViewSizes.getSize(this)?.let { return it }

        // Slow path: suspend until a pre-draw pass yields the size.
        return suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver
            val listener = PreDrawListener(this, observer, continuation)

            // The listener removes itself once a size is found, then resumes this coroutine.
            observer.addOnPreDrawListener(listener)
            // On cancellation the listener is removed, so it cannot outlive the waiting coroutine.
            continuation.invokeOnCancellation(PreDrawDisposer(this, observer, listener))
        }
    }

    /**
     * Two resolvers are equal when they share the view and the padding setting.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSizeResolver<*>) return false

        if (view != other.view) return false
        if (subtractPadding != other.subtractPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
