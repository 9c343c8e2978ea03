package app.camera

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialog2.LegacyBaseFragment
import com.galmetia.goshare.garvedor.view.VerificationActivity

/**
 * Base of the verification screens: the system back does what the close button does, asking
 * before it leaves the scan.
 */
abstract class BackHandlingFragment : LegacyBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (activity as? VerificationActivity)?.onClickClose(view)
                }
            })
    }
}
