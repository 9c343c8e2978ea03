/*
 * Handles the two answers for a ReturnDialogFragment. On confirm, it has the listener's map submit
 * a payment request, passing false when enabled is true and true otherwise. On cancel, it pops the
 * activity's back stack if there is an activity.
 */
package app.panel

import app.dialog2.AlertDialogs.ActionCallback

class FragmentDismissCallback(private val fragment: ReturnDialogFragment, private val enabled: Boolean) :
    ActionCallback {

    override fun onConfirm() {

        val rideListener = fragment.listener
        rideListener?.takeIf { enabled }?.run {
            (this as MapFragment).rentalViewModel.submitPaymentRequest(false)
        } ?: rideListener?.run {
            (this as MapFragment).rentalViewModel.submitPaymentRequest(true)
        }
    }

    override fun onCancel() {
        fragment.activity?.run {
            supportFragmentManager.popBackStack()
        }
    }
}
