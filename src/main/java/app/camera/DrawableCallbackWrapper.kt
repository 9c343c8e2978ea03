/*
 * Forwards every Drawable callback to a wrapped callback and calls onLastFrame whenever an
 * invalidation shows the animation displaying its final frame.
 */
package app.camera

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable

abstract class DrawableCallbackWrapper(
    drawable: AnimationDrawable,
    callback: Drawable.Callback,
) : Drawable.Callback {
    /**
     * Captured once at construction, so frames added to the animation later are not considered.
     */
    private val lastFrame: Drawable? = drawable.getFrame(drawable.numberOfFrames - 1)
    private val drawableCallback: Drawable.Callback? = callback

    override fun invalidateDrawable(who: Drawable) {
        drawableCallback?.invalidateDrawable(who)

        // Compared by equality with the drawable's current frame, so each invalidation while the
        // last frame is showing triggers onLastFrame.
        if (lastFrame != null && lastFrame == who.current) {
            onLastFrame()
        }
    }

    abstract fun onLastFrame()

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        drawableCallback?.scheduleDrawable(who, what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        drawableCallback?.unscheduleDrawable(who, what)
    }
}
