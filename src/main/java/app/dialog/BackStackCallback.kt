/*
 * Pops the host activity's fragment back stack when a dialog built around a GoRewardsWebFragment
 * is confirmed; cancelling, or confirming while detached, does nothing.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import app.dialog2.AlertDialogs

class BackStackCallback(private val fragment: GoRewardsWebFragment) : AlertDialogs.ActionCallback {

    override fun onConfirm() {
        val activity = fragment.getActivity()
        if (activity != null) {
            val manager: FragmentManager = activity.getSupportFragmentManager()
            if (manager != null) {
                manager.popBackStack()
            }
        }
    }

    override fun onCancel() {

    }
}
