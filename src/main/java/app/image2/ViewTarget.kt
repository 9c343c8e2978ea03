package app.image2

import android.view.View

/**
 * Represents a target with a [view] for Image Loading
 * T must be a View
 *
 */
interface ViewTarget<out T : View> : DrawableTarget {
    /**
     * Covariant in T, so a ViewTarget<ImageView> can be used where a ViewTarget<View> is expected.
     */
    val view: T
}
