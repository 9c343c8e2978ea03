package com.galmetia.goshare.garvedor.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.camera.ActionClickListener
import app.camera.BackHandlingFragment
import com.galmetia.goshare.garvedor.provider.CardFacing
import app.camera.MultiClickListener
import com.galmetia.goshare.R
import databinding.CardScanBinding
import app.factories.VerificationViewModel
import app.image.NavigationHelper

class VerifyPicConfirmFragment : BackHandlingFragment() {

    val viewModel: VerificationViewModel by activityViewModels()
    lateinit var binding: CardScanBinding

    /**
     * Builds the arguments this fragment reads back in onCreateView: key_scan_type,
     * key_confirm_type and key_is_continue.
     */
    object ConfirmNavigator {
        fun navigateToConfirm(
            activity: FragmentActivity,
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

        binding.firstButton.setOnClickListener(MultiClickListener(this, 0))
        // The two buttons use different listener classes, both with index 0.
        binding.secondButton.setOnClickListener(ActionClickListener(this, 0))

        val scanHoleIndicatorText = let {
            // Missing arguments or a missing key give type 1. Any other type takes the ID card
            // branch, which has only a front hint.
            val type = arguments?.getInt("key_scan_type", 1) ?: 1

            if (type == 1) {
                // A missing side falls back to Front before the cast.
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

        binding.scanHoleView.setIndicatorText(scanHoleIndicatorText)

        val bitmaps = viewModel.frameBitmaps
        // With no captured frames, the image view keeps whatever the layout sets.
        if (bitmaps.isNotEmpty()) {
            val bitmap: Bitmap = bitmaps.last()
            binding.imageView.setImageBitmap(bitmap)
        }
        // Reads type and side from the arguments again, with the same defaults as the hint above.
        val titleText = let {
            val type = arguments?.getInt("key_scan_type", 1) ?: 1

            if (type == 1) {
                val actualConfirmType = (arguments?.getSerializable("key_confirm_type")
                    ?: CardFacing.FRONT) as CardFacing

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
