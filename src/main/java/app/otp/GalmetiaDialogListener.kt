/*
 * Dialog callback that sends the user back to the calling app on confirm; cancel does nothing.
 */
package app.otp

import app.dialog2.AlertDialogs

class GalmetiaDialogListener(private val fragment: AssociationGalmetiaFragment) :
    AlertDialogs.ActionCallback {
    override fun onConfirm() {
        fragment.redirectToApp()
    }

    override fun onCancel() {
    }
}
