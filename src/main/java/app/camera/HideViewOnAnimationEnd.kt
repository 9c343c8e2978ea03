/*
 * Hides the given view once an animation ends or is cancelled, setting its alpha to zero before
 * hiding it.
 */
package app.camera

import android.animation.Animator
import android.view.View
import app.util.hide

internal class HideViewOnAnimationEnd(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 0F
        view.hide()
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancelled animation leaves the view in the same hidden, transparent state as a
        // finished one.
        onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator) {}
}
