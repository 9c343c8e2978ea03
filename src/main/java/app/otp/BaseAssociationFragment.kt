package app.otp

import android.content.Intent
import android.net.Uri
import app.dialog2.LegacyBaseFragment

abstract class BaseAssociationFragment : LegacyBaseFragment() {

    /**
     * Empty when no caller argument was given, which makes redirectToApp only finish the activity.
     */
    protected var caller: String = ""

    companion object {
        val TAG = BaseAssociationFragment::class.simpleName

        const val GGR_USER_ID_ARG = "arg_ggr_user_id"
        const val PHONE_NUMBER_ARG = "arg_phone_number"
        const val CALLER_ARG = "arg_caller"
    }

    // Opens the link in a new task and closes the hosting activity.
    protected fun openUrl(url: String) {
        // Does nothing once the fragment is detached, because activity is null then.
        activity?.let {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            it.startActivity(intent)
            requireActivity().finish()
        }
    }

    // Returns to the app that started the association, or just closes for unknown callers.
    fun redirectToApp() {
        // Matching is exact; an empty or unlisted caller falls to the last branch.
        when (caller) {
            "com.galmetia.smartclient" -> openUrl("https://app.vendor.example")
            "com.galmetia.network" -> openUrl("vendornetwork://app-network.vendor.example")
            else -> requireActivity().finish()
        }
    }
}
