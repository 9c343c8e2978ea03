/*
 * Runs a two-step face scan in which the camera analyzer first looks for a straight face and then
 * for a smile, and each state it posts to the shared view model sets the hint text. After a
 * straight success the fragment waits one second and switches the analyzer to SMILE. After a smile
 * success it stops detection and moves to the next phase. A manual path lets the user take a
 * photo, review a square crop, then retake it or continue, through loadFaceReview and retakeFace,
 * which work on this fragment's internal fields.
 */
package com.galmetia.goshare.garvedor.view

import app.face.analysis.FaceAnalyzer
import app.face.analysis.FaceType
import app.face.analysis.FrameAnalyzer
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.camera.CameraAnalysisFragment
import com.galmetia.goshare.R
import app.databinding.CameraScanBinding
import app.detect.FaceState
import app.factories.VerificationViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.hide
import app.util.show

class VerifyScanFaceFragment : CameraAnalysisFragment() {
    /**
     * Resolved from the activity's store and factory, so every fragment of that activity gets the
     * same VerificationViewModel instance.
     */
    private val viewModel: VerificationViewModel by ViewModelLazy(
        VerificationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this)
    )
    internal val faceViewModel get() = viewModel
    /**
     * Set only when analyzer is read, so retakeFace and onFaceAnalysisSuccess throw if it was
     * never set.
     */
    internal lateinit var faceAnalyzer: FaceAnalyzer

    /**
     * Once the manual-take link sets this, every face state shows the manual hint, and nothing
     * here sets it back.
     */
    var manualMode = false
    /**
     * Current scan step, STRAIGHT and then SMILE, which is passed to each new FaceAnalyzer.
     */
    private var faceStep = FaceType.STRAIGHT

    internal lateinit var binding: CameraScanBinding
    internal var capturedBitmap: Bitmap? = null

    /**
     * Builds a new FaceAnalyzer on each read and replaces faceAnalyzer. For example, a zone with
     * left 100 and width 300 over a preview with left 20 gives a rect with left 80 and right 380.
     */
    override val analyzer: FrameAnalyzer get() {
        // Detection zone, offset relative to the preview's origin
        val rect = Rect(
            binding.vFaceDetectZone.left - binding.previewView.left,
            binding.vFaceDetectZone.top - binding.previewView.top,
            binding.vFaceDetectZone.left - binding.previewView.left + binding.vFaceDetectZone.width,
            binding.vFaceDetectZone.top - binding.previewView.top + binding.vFaceDetectZone.height
        )
        faceAnalyzer = FaceAnalyzer(faceViewModel, previewView, rect, faceStep)
        faceAnalyzer.faceType = FaceType.STRAIGHT
        return faceAnalyzer
    }

    override val previewView: PreviewView get() = binding.previewView

    override fun onPhotoCaptured(bitmap: Bitmap) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_scan_face, container, false)
        // INVISIBLE rather than GONE keeps the confirm view's layout space, so showing it later
        // does not move other views.
        binding.vFaceConfirm.visibility = View.INVISIBLE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        capturedBitmap?.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so updates stop after onDestroyView and no
        // longer touch binding.
        faceViewModel.faceState.observe(viewLifecycleOwner, FunctionObserver {
            if (manualMode) {
                setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_no_smile_manally_title)
            } else {
                when (it) {
                    FaceState.EYES_NOT_OPEN -> setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_position_title)
                    FaceState.TOO_NEAR -> setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_too_near_title)
                    FaceState.TOO_FAR -> setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_too_far_title)
                    FaceState.NO_SMILE -> setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_no_smile_auto_title)
                    FaceState.SUCCESS -> onFaceAnalysisSuccess()
                    // All position, angle and face-count problems share one positioning hint, and
                    // unlisted states are ignored.
                    FaceState.TOO_LEFT,
                    FaceState.TOO_RIGHT,
                    FaceState.TOO_HIGH,
                    FaceState.TOO_LOW,
                    FaceState.TOO_ANGLE_X,
                    FaceState.TOO_ANGLE_Y,
                    FaceState.TOO_ANGLE_Z,
                    FaceState.NO_FACE,
                    FaceState.MANY_FACES,
                    FaceState.NOT_STRAIGHT -> setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_position_title)
                    else -> {}
                }
            }
        })

        // The manual-take link is visible only while the view model reports a captured frame.
        faceViewModel.hasCapturedFrame.observe(viewLifecycleOwner, FunctionObserver {
            binding.layTakeManually.visibility = if (it) View.VISIBLE else View.GONE
        })

        binding.layTakeManually.setOnClickListener {
            manualMode = true
            binding.layTakeManually.hide()
            show(binding.btnPhotoTake)
        }

        // loadFaceReview suspends, so it runs in lifecycleScope and is cancelled when that
        // lifecycle ends.
        binding.btnPhotoTake.setOnClickListener {
            lifecycleScope.launch { loadFaceReview(this@VerifyScanFaceFragment) }
        }

        binding.mBtnPrimary.setOnClickListener {
            lifecycleScope.launch { retakeFace(this@VerifyScanFaceFragment) }
        }
        // Moves on to the next verification phase, and does nothing if the view model has no
        // verify task.
        binding.mBtnSecondary.setOnClickListener {
            faceViewModel.getVerifyTask()?.navigateToPhase(activity)
        }
    }

    /**
     * Called on each SUCCESS state, where faceStep decides whether to move to the smile step or
     * finish.
     */
    private fun onFaceAnalysisSuccess() {
        when (faceStep) {
            FaceType.STRAIGHT -> {
                setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_dont_move)
                binding.vFaceConfirm.visibility = View.VISIBLE
                // After a short pause, switch to the smile step
                lifecycleScope.launch {
                    delay(1000)
                    setIndicatorText(binding.tvIndicator, R.string.verification_scan_face_hint_no_smile_auto_title)
                    binding.vFaceConfirm.visibility = View.INVISIBLE
                    faceStep = FaceType.SMILE
                    faceAnalyzer.faceType = faceStep
                }
            }

            FaceType.SMILE -> {
                setIndicatorText(binding.tvIndicator, R.string.verification_scan_hint_welldone_title)
                // The analyzer is disabled and its detector closed before the one-second wait that
                // comes before navigation.
                faceAnalyzer.enabled = false
                faceAnalyzer.detector.close()
                lifecycleScope.launch {
                    delay(1000)
                    faceViewModel.getVerifyTask()?.navigateToPhase(activity)
                }
            }
        }
    }

    /**
     * getString needs the fragment to be attached to a context, so call this only while the
     * fragment is added.
     */
    fun setIndicatorText(textView: AppCompatTextView, @StringRes resId: Int) {
        textView.text = getString(resId)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private val TAG = VerifyScanFaceFragment::class.simpleName
    }
}
