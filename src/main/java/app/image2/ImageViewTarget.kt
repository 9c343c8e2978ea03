/*
 * Shows loaded drawables in an ImageView and drives any Animatable drawable from the lifecycle.
 * onStart and onStop set isRunning, and every drawable change stops the old animation, swaps the
 * drawable, then starts or stops the new one to match isRunning. Equality and hashing follow the
 * wrapped ImageView, so two targets over the same view compare equal.
 */
package app.image2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.drawable.DrawableHolder

class ImageViewTarget(private val imageView: ImageView) : ViewTarget<ImageView>, DrawableHolder,
    DefaultLifecycleObserver {

    override val view: ImageView
        get() = imageView

    override val drawable: Drawable?
        get() = imageView.drawable

    override fun onStart2(drawable: Drawable?) = setDrawable(drawable)

    override fun onError(drawable: Drawable?) = setDrawable(drawable)

    override fun onSuccess(drawable: Drawable?) = setDrawable(drawable)

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        updateAnimation()
    }

    /**
     * Starts false, so a drawable set before the owner reaches onStart stays stopped.
     */
    private var isRunning = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ImageViewTarget && imageView == other.imageView
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    private fun updateAnimation() {
        /* 設置後圖片為 GIF 動畫控制 */
        (drawable as? Animatable)?.apply {
            if (isRunning) start() else stop()
        }
    }

    private fun setDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        // 設置後圖片為 GIF 動畫控制
        updateAnimation()
    }
}
