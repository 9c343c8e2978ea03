package app.camera

import app.dialog2.AlertDialogs
import com.galmetia.goshare.garvedor.view.VerificationActivity
import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment

/**
 * OK on the dialog of a failed scan preparation: leaves the verification as the close button
 * does (finish when opened for one document, else back to the prepare screen).
 */
internal class PrepareFinishCallback(private val fragment: VerifyPrepareFragment) :
    AlertDialogs.ActionCallback {
    override fun onConfirm() {
        val activity = fragment.activity as? VerificationActivity ?: return
        if (activity.directVerify) {
            activity.finish()
        } else {
            activity.closeVerification()
        }
    }

    override fun onCancel() {
    }
}
