/*
 * Handles the confirm button of an alert dialog that leaves verification. A direct verification
 * finishes the activity; otherwise the activity's closeVerification runs, and cancel does nothing.
 */
package app.camera

import app.dialog2.AlertDialogs
import com.galmetia.goshare.garvedor.view.VerificationActivity
import com.galmetia.goshare.garvedor.view.VerifyUploadFragment

internal class VerificationFinishCallback(private val fragment: VerifyUploadFragment) :
    AlertDialogs.ActionCallback {
    override fun onConfirm() {
        // The cast throws if the fragment is detached or hosted by any other activity type.
        val activity = fragment.activity as VerificationActivity
        if (activity.directVerify) {
            activity.finish()
        } else {
            activity.closeVerification()
        }
    }

    override fun onCancel() {
    }
}
