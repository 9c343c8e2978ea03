/*
 * Reacts to the last frame of an animated drawable by asking the fragment's view model for the
 * verify task and navigating to its phase.
 */
package app.camera

import android.graphics.drawable.AnimationDrawable
import androidx.appcompat.widget.AppCompatImageView
import com.galmetia.goshare.garvedor.view.VerifyUploadFragment

internal class UploadStartAction(
    drawable: AnimationDrawable,
    private val fragment: VerifyUploadFragment,
    view: AppCompatImageView
) :
    DrawableCallbackWrapper(drawable, view) {

    override fun onLastFrame() {
        // Only navigate once, even if the last frame is reached again
        if (!fragment.wasLoaded) {
            fragment.wasLoaded = true
            val task = fragment.viewModel.getVerifyTask()
            // If the task is null, navigation is skipped but wasLoaded stays true, so later last
            // frames do nothing.
            task?.navigateToPhase(fragment.activity)
        }
    }
}
