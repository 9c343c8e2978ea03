/*
 * Shows a preparation screen for document verification and starts verification either right away,
 * when the arguments ask for it, or after the user taps the scan button and grants the camera
 * permission. startVerification asks the view model to prepare a task for the chosen type and
 * watches verifyTaskResult. On success it hands the task this fragment, the activity-result
 * launcher and the host activity. The launcher's result then either clears stored frames and
 * requests the camera scan, or returns the flow to pending.
 */
package com.galmetia.goshare.garvedor.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import app.camera.PrepareFinishCallback
import com.galmetia.goshare.R
import com.galmetia.goshare.garvedor.provider.VerifyTaskListener
import app.dialog2.AlertDialogs
import app.dialog2.LegacyBaseFragment
import app.databinding.PrepareScanBaseBinding
import logging.Logger2
import app.util.hide
import app.factories.VerificationViewModel

class VerifyPrepareFragment : LegacyBaseFragment() {

    /**
     * Created lazily on first access from the store, factory and creation-extras providers built
     * on this fragment.
     */
    private val viewModel by ViewModelLazy(
        VerificationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this)
    )

    /**
     * The scan button launches this with only the camera permission; verification starts only when
     * every requested permission came back granted, and a denial leaves the prompt on screen.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) {
            startVerification()
        }
    }

    private lateinit var jumioActForResultLauncher : ActivityResultLauncher<Intent>
    private lateinit var binding: PrepareScanBaseBinding

    /**
     * Falls back to PREPARE_TYPE_DRIVER_LICENSE both when there are no arguments and when the key
     * is missing; any other stored value takes the ID branches below.
     */
    private fun getPrepareType(): Int {
        return arguments?.getInt(KEY_PREPARE_TYPE, PREPARE_TYPE_DRIVER_LICENSE) ?: PREPARE_TYPE_DRIVER_LICENSE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrepareScanBaseBinding.inflate(inflater, container, false)

        // On RESULT_OK, frames left from earlier attempts are cleared before the camera scan is
        // requested, so the scan starts with an empty list; any other result code, including a
        // cancel, sends the flow back to pending.
        jumioActForResultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.frameBitmaps.clear()
                viewModel.onRequestLaunchCameraScan()
            } else {
                viewModel.onBackToPending()
            }
        })

        // Either start right away or show the prompt first
        val directly = arguments?.getBoolean(KEY_PREPARE_DIRECTLY, false) ?: false
        // The direct path hides the prompt and calls startVerification without going through the
        // camera-permission request the button makes.
        if (directly) {
            binding.promptLayout.hide()
            startVerification()
        } else {
            binding.promptLayout.visibility = View.VISIBLE

            // The title, hint and button text each choose the driver-licence string for type 1 and
            // the ID string for every other type; for example, type 2 shows all three ID texts.
            binding.titleView.setText(
                getString(if (getPrepareType() == PREPARE_TYPE_DRIVER_LICENSE) {
                    R.string.onboarding_identity_leading_page_driver_license
                } else {
                    R.string.onboarding_identity_leading_page_id_license
                })
            )
            binding.scanHintView.setText(
                getString(if (getPrepareType() == PREPARE_TYPE_DRIVER_LICENSE) {
                    R.string.verification_scan_document_hint_device_license
                } else {
                    R.string.onboarding_identity_leading_page_id_scan_hint
                })
            )
            binding.scanButton.apply {
                text = getString(if (getPrepareType() == PREPARE_TYPE_DRIVER_LICENSE) {
                    R.string.onboarding_identity_leading_page_scan_driver_license
                } else {
                    R.string.onboarding_identity_leading_page_scan_id_license
                })

                setOnClickListener {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }
        }
        return binding.root
    }

    /**
     * Does nothing while the fragment has no activity; binding must already be inflated, since the
     * observer writes to progressLayout.
     */
    fun startVerification() {
        activity?.let {
            val prepareType = getPrepareType()
            viewModel.prepareJumioVerificationAsync(it, prepareType)
            // While loading, the progress layout is shown; once loading ends it is hidden, and the
            // result counts as a failure if it has no data or its task is null.
            viewModel.verifyTaskResult.observe(viewLifecycleOwner) { result ->
                if (result.isLoading) {
                    binding.progressLayout.visibility = View.VISIBLE
                } else {
                    binding.progressLayout.hide()
                    val task = result.data
                    if (!result.hasData() || task == null) {
                        val code = result.errorCode
                        Logger2.error("verify prepare fail. code: $code")
                        // Error code 429 selects the re-upload message; any other code gets the
                        // generic try-again message.
                        val msg = if (code == 429) {
                            getString(R.string.error_dialog_body_reupload_license)
                        } else {
                            getString(R.string.error_dialog_body_try_again_later)
                        }
                        AlertDialogs.showMessageDialog(context, getString(R.string.general_title_oops),
                            msg,
                            getString(R.string.general_button_ok),
                            null, false, PrepareFinishCallback(this)
                        )
                    } else {
                        // The host activity is cast to VerifyTaskListener, so an activity that
                        // does not implement it makes this line throw ClassCastException.
                        task.advance( this, jumioActForResultLauncher, activity as VerifyTaskListener)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys read by getPrepareType and onCreateView; PREPARE_TYPE_DRIVER_LICENSE is
         * both the default and the only type value compared against.
         */
        const val KEY_PREPARE_TYPE = "key_prepare_type"
        const val KEY_PREPARE_DIRECTLY = "key_prepare_directly"
        const val PREPARE_TYPE_DRIVER_LICENSE = 1

        /** Read (and unused) by the shared permission callback. */
        const val defaultCode = 0
    }
}
