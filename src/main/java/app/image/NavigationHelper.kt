package app.image

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.galmetia.goshare.R
import logging.Logger2

/**
 * Finds the verification screens' navigation controller (the nav host in activity_doc_verify) and
 * runs navigation actions on it.
 */
object NavigationHelper {

    /** The nav host's controller, or null when the activity has no verification nav host. */
    @JvmStatic
    fun findNavController(activity: Activity?): NavController? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_verify) as? NavHostFragment
        return host?.navController
    }

    /** Runs the action [id] with [args]; a missing host or an action unknown here is only logged. */
    @JvmStatic
    fun navigate(activity: Activity?, id: Int, args: Bundle?) {
        try {
            findNavController(activity)?.navigate(id, args)
        } catch (e: IllegalArgumentException) {
            Logger2.error("navigate fail: ${e.message}")
        }
    }
}
