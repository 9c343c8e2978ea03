/*
 * Shows a camera preview with a scan-hole view and lets the user take single photos of a
 * driver-licence side or an ID-card front. The texts come from the scan type and card facing that
 * navigateToScanCard puts in the arguments. The capture button plays a short flash on the overlay
 * and calls takePhoto. The bitmap then arrives in onPhotoCaptured, which appends it to the view
 * model's frameBitmaps and calls navigateToPhase on the current verify task. The torch check box
 * is reset whenever the fragment pauses.
 */
package com.galmetia.goshare.garvedor.view

import app.face.analysis.FrameAnalyzer
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import android.animation.ObjectAnimator
import app.camera.CameraAnalysisFragment
import app.camera.HideViewOnAnimationEnd
import app.camera.TorchCheckedListener
import com.galmetia.goshare.R
import com.galmetia.goshare.garvedor.provider.CardFacing
import app.databinding.DocScanBaseBinding
import logging.Logger2
import app.image.NavigationHelper
import app.factories.VerificationViewModel

class VerifyScanCardFragment : CameraAnalysisFragment() {
    private val viewModel by ViewModelLazy(
        VerificationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this)
    )

    private lateinit var binding: DocScanBaseBinding

    /**
     * Reads through binding, so it is only valid after onCreateView has inflated the layout.
     */
    override val previewView get() = binding.previewView

    /**
     * Always null; photos are taken only through takePhoto from the capture button.
     */
    override val analyzer: FrameAnalyzer?
        get() = null

    /**
     * When the activity is gone or finishing, the photo is dropped with a warning, so nothing is
     * added after the flow closes. Otherwise the bitmap is appended and, if the view model returns
     * a verify task, that task navigates from the activity. A null task leaves the photo stored
     * with no navigation.
     */
    override fun onPhotoCaptured(photo: Bitmap) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            Logger2.warn("verify activity is finish")
            return
        }

        val h = photo.height
        val w = photo.width
        viewModel.frameBitmaps.add(photo)

        viewModel.apply {
            val verifyTaskController = getVerifyTask()
            verifyTaskController?.navigateToPhase(getActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DocScanBaseBinding.inflate(inflater, container, false)
        binding.apply {
            checkBox.apply {
                isChecked = false
                // The torch box starts unchecked on every view creation; TorchCheckedListener
                // receives this fragment to act on changes.
                setOnCheckedChangeListener(TorchCheckedListener(this@VerifyScanCardFragment))
            }

            // Was ActionClickListener2 kind 0: a white flash fading from 0.8 to 0 over 300 ms, then
            // the photo is taken and handed to onPhotoCaptured.
            closeButton.setOnClickListener {
                // The overlay is made visible so the alpha fade can be seen, with
                // HideViewOnAnimationEnd attached for its end; takePhoto runs at once, without
                // waiting for the 300 ms fade.
                overlayView.visibility = View.VISIBLE
                val flashAnimator = ObjectAnimator.ofFloat(overlayView, "alpha", 0.8f, 0.0f)
                flashAnimator.duration = 300
                flashAnimator.addListener(HideViewOnAnimationEnd(overlayView))
                flashAnimator.start()
                takePhoto()
            }

            val initialHintText = resources.getString(R.string.verification_scan_document_hint_position_title)
            scanHoleView.hintText = initialHintText

            val resources1 = resources
            // Missing arguments or a missing key default to the driver-licence type; only types 1
            // and 2 get their own indicator text, and any other value falls back to the position
            // hint already set as hintText.
            val scanType = arguments?.getInt(KEY_SCAN_TYPE, SCAN_TYPE_DRIVER_LICENSE) ?: SCAN_TYPE_DRIVER_LICENSE
            val indicatorTextId = when (scanType) {
                SCAN_TYPE_DRIVER_LICENSE -> {
                    // A missing facing defaults to FRONT; a stored value that is not a CardFacing
                    // makes the cast throw.
                    val facing: CardFacing = arguments?.getSerializable(KEY_CARD_FACING) as CardFacing? ?: CardFacing.FRONT
                    when (facing) {
                        CardFacing.FRONT -> R.string.verification_scan_document_driverlicense_hint_front_title
                        CardFacing.BACK -> R.string.verification_scan_document_driverlicense_hint_back_title
                    }
                }
                SCAN_TYPE_ID_CARD -> R.string.verification_scan_document_nationalid_hint_front_title
                else -> R.string.verification_scan_document_hint_position_title
            }
            val indicatorText = resources1.getString(indicatorTextId)
            scanHoleView.indicatorText = indicatorText

            // Type and facing are read again with the same defaults. Here, every type other than 1
            // shows the ID front title: type 3 shows the ID title while its indicator shows the
            // position hint.
            hintView.text = if ((arguments?.getInt(KEY_SCAN_TYPE, SCAN_TYPE_DRIVER_LICENSE) ?: SCAN_TYPE_DRIVER_LICENSE) == SCAN_TYPE_DRIVER_LICENSE) {
                val facing: CardFacing = arguments?.getSerializable(KEY_CARD_FACING) as CardFacing? ?: CardFacing.FRONT
                when (facing) {
                    CardFacing.FRONT -> getString(R.string.title_scan_license_front)
                    CardFacing.BACK -> getString(R.string.title_scan_license_back)
                }
            } else {
                getString(R.string.title_scan_id_front)
            }
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Unchecking here fires TorchCheckedListener if the box was checked, and the box stays
        // unchecked when the fragment resumes.
        binding.checkBox.isChecked = false
    }

    companion object Navigator {
        private val TAG = VerifyScanCardFragment::class.simpleName

        const val KEY_LENS_FACING = "key_lens_facing"
        const val KEY_SCAN_TYPE = "key_scan_type"
        const val KEY_CARD_FACING = "key_card_facing"
        const val SCAN_TYPE_DRIVER_LICENSE = 1
        const val SCAN_TYPE_ID_CARD = 2

        /**
         * Always requests the back lens; type should be SCAN_TYPE_DRIVER_LICENSE or
         * SCAN_TYPE_ID_CARD, and facing changes the texts only for the driver-licence type.
         */
        fun navigateToScanCard(activity: FragmentActivity?, type: Int, facing: CardFacing) {
            val bundle = Bundle()
            bundle.putInt(KEY_LENS_FACING, CameraSelector.LENS_FACING_BACK)
            bundle.putInt(KEY_SCAN_TYPE, type)
            bundle.putSerializable(KEY_CARD_FACING, facing)
            NavigationHelper.navigate(activity, R.id.navigate_to_scan_card, bundle)
        }
    }
}
