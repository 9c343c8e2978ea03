/*
 * Shows the last captured frame so the user can accept or retake it. The title and hint come from
 * the scan type and card facing arguments. Accepting crops the last frame to the overlay area,
 * scales it to CardSpec.CARD size, puts it back in the view model's frame list and advances the
 * task. Retaking removes and recycles that frame, changes the task's step and pops back.
 * ConfirmNavigator opens this screen with the same argument keys it reads.
 */
package com.galmetia.goshare.garvedor.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import app.camera.BackHandlingFragment
import com.galmetia.goshare.garvedor.provider.CardFacing
import app.selsania.CardStep
import app.selsania.CardSpec
import app.selsania.FaceStep
import app.selsania.VerifyState
import com.galmetia.goshare.R
import databinding.CardScanBinding
import app.factories.VerificationViewModel
import app.image.NavigationHelper

class VerifyPicConfirmFragment : BackHandlingFragment() {

    val viewModel: VerificationViewModel by ViewModelLazy(
        VerificationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this)
    )
    lateinit var binding: CardScanBinding

    object ConfirmNavigator {
        /**
         * Opens this screen from the scan screen; scanType 1 selects the driver licence texts, and
         * any other value selects the national ID texts.
         */
        fun navigateToConfirm(
            activity: FragmentActivity?,
            scanType: Int,
            confirmType: CardFacing,
            isContinue: Boolean
        ) {
            NavigationHelper.navigate(activity,
                R.id.navigate_scan_to_confirm,
                Bundle().apply {
                    putInt("key_scan_type", scanType)
                    // CardFacing goes in as a Serializable, so the reader casts it back from
                    // getSerializable.
                    putSerializable("key_confirm_type", confirmType)
                    putBoolean("key_is_continue", isContinue)
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardScanBinding.inflate(inflater, container, false)

        // Was MultiClickListener kind 0: crop the last photo to the crop target and scale it to
        // the card size, then move on.
        binding.firstButton.setOnClickListener {
            val photos = viewModel.frameBitmaps
            if (photos.isNotEmpty()) {
                val bmp = photos.last()
                // The width ratio converts view pixels to bitmap pixels and is applied to both axes.
                val originWidth = bmp.width / binding.imageView.width.toFloat()
                val scaledWidth = binding.overlayView.width * originWidth
                val scaledHeight = binding.overlayView.height * originWidth
                val marginX = (bmp.width - scaledWidth) / 2
                val marginY = (bmp.height - scaledHeight) / 2
                // A rectangle outside the bitmap is only printed, and the full photo is scaled.
                val temp = try {
                    Bitmap.createBitmap(bmp, marginX.toInt(), marginY.toInt(), scaledWidth.toInt(), scaledHeight.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                    bmp
                }
                val targetSize = CardSpec.CARD.size
                // Scales to the card's width and height without filtering, whatever the aspect
                // ratio of the crop.
                val scaled = Bitmap.createScaledBitmap(temp, targetSize.width.toInt(), targetSize.height.toInt(), false)
                // The cropped card replaces the frame in place, so later steps reading
                // frameBitmaps see it instead of the raw photo.
                photos[photos.lastIndex] = scaled
                if (bmp != scaled) bmp.recycle()
                if (temp != scaled) temp.recycle()
            }
            // Advances even when there was no frame to crop.
            viewModel.getVerifyTask()?.navigateToPhase(activity)
        }
        // Was ActionClickListener kind 0: retake drops the last photo, steps the task back to the
        // scan and returns to the scan screen.
        binding.secondButton.setOnClickListener {
            val photos = viewModel.frameBitmaps
            if (photos.isNotEmpty()) {
                photos.removeAt(photos.lastIndex).recycle()
            }
            // Sets the phase to the first step whose previous equals the current step. If no step
            // matches, first throws NoSuchElementException. Phases of other kinds, and a missing
            // task, are left as they are.
            when (val phase = viewModel.getVerifyTask()?.phase) {
                is VerifyState.CardState -> phase.step = CardStep.values().first { it.previous == phase.step }
                is VerifyState.FaceState -> phase.step = FaceStep.values().first { it.previous == phase.step }
                else -> {}
            }
            // Returns to the previous destination, which is expected to be the scan screen.
            NavigationHelper.findNavController(activity)?.popBackStack()
        }

        val scanHoleIndicatorText = let {
            // A missing argument means type 1 and CardFacing.FRONT. Any type other than 1 shows
            // the national ID hint whatever the facing is.
            val type = arguments?.getInt("key_scan_type", 1) ?: 1

            if (type == 1) {
                val actualConfirmType = (arguments?.getSerializable("key_confirm_type")
                    ?: CardFacing.FRONT) as CardFacing

                if (actualConfirmType == CardFacing.FRONT) {
                    R.string.verification_scan_document_driverlicense_hint_front_title
                } else {
                    R.string.verification_scan_document_driverlicense_hint_back_title
                }
            } else {
                R.string.verification_scan_document_nationalid_hint_front_title
            }
        }.let { getString(it) }

        binding.scanHoleView.indicatorText = scanHoleIndicatorText

        // With no frames, the image view keeps whatever the layout gives it.
        val bitmaps = viewModel.frameBitmaps
        if (bitmaps.isNotEmpty()) {
            val bitmap: Bitmap = bitmaps.last()
            binding.imageView.setImageBitmap(bitmap)
        }
        val titleText = let {
            val type = arguments?.getInt("key_scan_type", 1) ?: 1

            if (type == 1) {
                val actualConfirmType = (arguments?.getSerializable("key_confirm_type")
                    ?: CardFacing.FRONT) as CardFacing

                // Only BACK gets the back title; every other facing falls to the front title.
                when (actualConfirmType) {
                    CardFacing.BACK -> {
                        R.string.title_scan_license_back
                    }
                    else -> {
                        R.string.title_scan_license_front
                    }
                }

            } else {
                R.string.title_scan_id_front
            }
        }.let { getString(it) }

        binding.titleText.text = titleText

        return binding.root
    }

    companion object {
        private val logTag = VerifyPicConfirmFragment::class.simpleName
    }
}
