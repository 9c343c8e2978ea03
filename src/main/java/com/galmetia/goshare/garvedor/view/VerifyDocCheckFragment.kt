/*
 * Shows the document check screen. Its confirm button picks the next step from the network state
 * and from the verification states stored in PreferenceHelper. A state of 0 means that document
 * still needs preparing, and the choice is passed to the prepare screen as key_prepare_type.
 */
package com.galmetia.goshare.garvedor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import app.dialog2.AlertDialogs
import app.image.NavigationHelper
import app.util.AppUtils
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import databinding.FragmentVerifyDocCheckBinding
import app.dialog2.LegacyBaseFragment
import javax.inject.Inject

class VerifyDocCheckFragment: LegacyBaseFragment() {
    companion object{
        private val logTag = VerifyDocCheckFragment::class.simpleName

        /** Read (and unused) by the shared click dispatcher. */
        const val defaultCode = 0
    }

    /**
     * Must be injected before a click reaches the listener below.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentVerifyDocCheckBinding.inflate(inflater, container, false)
        // The binding is not kept beyond onCreateView.
        // Was ClickDispatcher kind 0: offline only shows a dialog; else the driver licence is
        // prepared first, then the ID card, and with both done the map opens.
        binding.confirmButton.setOnClickListener {
            // The order matters. The driver licence (type 1) is always checked before the ID card
            // (type 2). With licence state 100 and ID state 0, the button opens prepare with type
            // 2. When neither state is 0, MainActivity starts and this activity finishes.
            if (!AppUtils.hasInternetConnection(context)) {
                AlertDialogs.showMessageDialog(context, getString(R.string.error_dialog_title_network_issue),
                    getString(R.string.error_dialog_body_check_network_status),
                    getString(R.string.general_button_ok), null, true, null)
            } else if (preferenceHelper.getNetverifyDlState() == 0) {
                NavigationHelper.navigate(activity, R.id.navigate_doc_to_prepare, Bundle().apply {
                    putInt("key_prepare_type", 1)
                    putBoolean("key_prepare_directly", false)
                })
            } else if (preferenceHelper.getNetverifyIdState() == 0) {
                NavigationHelper.navigate(activity, R.id.navigate_doc_to_prepare, Bundle().apply {
                    putInt("key_prepare_type", 2)
                    putBoolean("key_prepare_directly", false)
                })
            } else {
                startActivity(Intent(activity, MainActivity::class.java))
                activity?.finish()
            }
        }
        return binding.root
    }
}
