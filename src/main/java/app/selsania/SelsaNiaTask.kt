/*
 * Drives a verification flow for either a card scan or a face scan. start stores the scan info and
 * picks a starting state. Each navigateToPhase call steps that state back along its previous links
 * and opens the screen tied to the step it lands on. The same VerifyState object is changed in
 * place, so phase, reset, advance and navigateToPhase all act on one shared step. upload checks
 * the scan info against the captured bitmaps, uploads the card images and then the face images to
 * their URLs, and then confirms the scan.
 */
package app.selsania

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galmetia.goshare.R
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import com.galmetia.goshare.garvedor.provider.CardFacing
import com.galmetia.goshare.garvedor.provider.VerifyTaskListener
import com.galmetia.goshare.garvedor.view.VerificationActivity
import com.galmetia.goshare.garvedor.view.VerifyPicConfirmFragment
import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment
import com.galmetia.goshare.garvedor.view.VerifyScanCardFragment
import app.image.NavigationHelper
import logging.Logger2
import app.model.ScanInfo
import garvedor.repository.VerificationRepo
import garvedor.repository.confirmScan
import garvedor.repository.uploadImage
import app.result2.Resource

class SelsaNiaTask(
    preferenceHelper: PreferenceHelper,
    val verificationRepo: VerificationRepo,
) : SelsaNiaController {

    /**
     * Stays null until start runs. While it is null, navigateToPhase logs and returns, and reset
     * and advance skip the reset.
     */
    private var state: VerifyState? = null

    /** The current state, read and rewound by VerificationActivity's close handler. */
    var phase: VerifyState?
        get() = state
        set(value) {
            state = value
        }
    /**
     * Set by start and read by navigateToPhase and upload. While it is null, upload returns
     * emptyError and the finishing steps pass a null scanRef.
     */
    private var scanInfo: ScanInfo? = null

    override fun reset() {
        state?.reset()
    }

    override fun advance(
        fragment: VerifyPrepareFragment,
        args: ActivityResultLauncher<Intent>?,
        coroutineRunner: VerifyTaskListener?,
    ) {
        // Rewinds to PREPARE first, so navigateToPhase steps back from that step. The fragment's
        // activity may be null, but a finishing step casts it to VerificationActivity.
        state?.reset()
        navigateToPhase(fragment.activity)
    }

    override fun start(
        taskId: String?,
        scanType: Int,
        scanInfo: ScanInfo?,
    ): SelsaNiaTask {
        this.scanInfo = scanInfo
        // Example: scanType 2 starts at FaceStep.PREPARE, while 0 or 3 is logged and falls back to
        // the card flow at CardStep.PREPARE.
        state = when (scanType) {
            1 -> VerifyState.CardState(CardStep.PREPARE)
            2 -> VerifyState.FaceState(FaceStep.PREPARE)
            else -> {
                Logger2.log("can't recognize scan type")
                VerifyState.CardState(CardStep.PREPARE)
            }
        }
        // Returns the same instance, so the caller gets the task whose state was just set.
        return this
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        activityResult.toString()
    }

    /**
     * Steps the current state and navigates to the resulting phase.
     */
    fun navigateToPhase(activity: FragmentActivity?) {
        val currentState = state ?: run {
            Logger2.log("current phase is empty.")
            return
        }
        // currentState is the object held in state, so this back() moves the shared step, and the
        // when below branches on the step it lands on, not the step held on entry.
        currentState.back()

        logPhase(currentState)

        when (currentState) {
            is VerifyState.CardState -> {
                when (currentState.step) {
                    // Finishing step of the card flow: activity is cast without a check, so it
                    // must be a non-null VerificationActivity. onVerifyDone receives scan type 1
                    // and the scanRef.
                    CardStep.PREPARE -> {
                        (activity as VerificationActivity).onVerifyDone(
                            1,
                            scanInfo?.scanRef
                        )
                        state?.reset()
                    }

                    CardStep.VERIFY_CHECK -> {
                        NavigationHelper.navigate(
                            activity,
                            R.id.navigate_confirm_to_uploading,
                            null,
                        )
                    }

                    CardStep.BACK_CHECK -> {
                        VerifyPicConfirmFragment.ConfirmNavigator.navigateToConfirm(
                            activity,
                            1,
                            CardFacing.BACK,
                            false,
                        )
                    }

                    CardStep.BACK_SCAN -> {
                        VerifyScanCardFragment.Navigator.navigateToScanCard(
                            activity,
                            1,
                            CardFacing.BACK,
                        )
                    }

                    CardStep.FRONT_CHECK -> {
                        VerifyPicConfirmFragment.ConfirmNavigator.navigateToConfirm(
                            activity,
                            1,
                            CardFacing.FRONT,
                            true,
                        )
                    }

                    CardStep.FRONT_SCAN -> {
                        VerifyScanCardFragment.Navigator.navigateToScanCard(
                            activity,
                            1,
                            CardFacing.FRONT,
                        )
                    }
                }
            }

            is VerifyState.FaceState -> {
                when (currentState.step) {
                    // Finishing step of the face flow: it reports scan type 2 through the same
                    // unchecked cast, then resets the shared state.
                    FaceStep.PREPARE -> {
                        (activity as VerificationActivity).onVerifyDone(
                            2,
                            scanInfo?.scanRef,
                        )
                        state?.reset()
                    }

                    FaceStep.VERIFY_CHECK -> {
                        NavigationHelper.navigate(
                            activity,
                            R.id.navigate_scan_face_to_uploading,
                            null,
                        )
                    }

                    FaceStep.SCAN_FACE -> {
                        // Face capture opens only when needFace is true, with key_lens_facing set
                        // to 0 in its arguments.
                        if (scanInfo?.needFace == true) {
                            NavigationHelper.navigate(
                                activity,
                                R.id.navigate_to_scan_face,
                                Bundle().apply {
                                    putInt(
                                        "key_lens_facing",
                                        0,
                                    )
                                },
                            )
                        } else {
                            // No face verification needed, go to uploading directly
                            state?.back()
                            // The back() above moves the shared state one more step, so the next
                            // navigateToPhase call rewinds from that earlier step.
                            NavigationHelper.navigate(
                                activity,
                                R.id.navigate_confirm_to_uploading,
                                null,
                            )
                        }
                    }

                    FaceStep.FRONT_CHECK -> {
                        NavigationHelper.navigate(
                            activity,
                            R.id.navigate_confirm_to_face_intro,
                            null,
                        )
                    }

                    // The face flow reuses the card screens with scan type 2 and the front side:
                    // FRONT_SCAN opens the confirm screen and BACK_SCAN opens the card scan
                    // screen.
                    FaceStep.FRONT_SCAN -> {
                        VerifyPicConfirmFragment.ConfirmNavigator.navigateToConfirm(
                            activity,
                            2,
                            CardFacing.FRONT,
                            true,
                        )
                    }

                    FaceStep.BACK_SCAN -> {
                        VerifyScanCardFragment.Navigator.navigateToScanCard(
                            activity,
                            2,
                            CardFacing.FRONT,
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        fun logPhase(state: VerifyState) {
            when (state) {
                is VerifyState.CardState -> state.step.name
                is VerifyState.FaceState -> state.step.name
            }
        }
    }

    suspend fun upload(
        cardList: ArrayList<Bitmap>,
        faceList: ArrayList<Bitmap>,
    ): Resource<Any?> {
        // The local copy gives the checks and loops below a stable non-null value. Without a prior
        // start, upload returns emptyError.
        val scanInfo = scanInfo ?: return Resource.emptyError<Any?>()

        val cCand = cardList.size
        val fCand = faceList.size

        var pass = true
        // The checks run in order, and only the first mismatch is logged; face counts are compared
        // only when needFace is true. Example: sideNumber 2, two document URLs and one card bitmap
        // pass the first two checks and fail the third.
        if (scanInfo.needFace && scanInfo.faceUrls.size != fCand) {
            Logger2.log(
                "verify candidate face number is wrong, url size:" + scanInfo.faceUrls.size +
                        ", candidate size:" + fCand
            )
            pass = false
        } else if (scanInfo.sideNumber != scanInfo.documentUrls.size) {
            Logger2.log(
                "verify card url number is wrong, side number:" + scanInfo.sideNumber +
                        ", url size:" + scanInfo.documentUrls.size + "."
            )
            pass = false
        } else if (scanInfo.documentUrls.size != cCand) {
            Logger2.log(
                "verify candidate card number is wrong, url size:" + scanInfo.documentUrls.size +
                        ", candidate size:" + cCand
            )
            pass = false
        }
        if (!pass) {
            // A failed check returns code -1 before any upload starts.
            return Resource.error(-1, "data is wrong", null)
        }

        // do upload images
        try {
            // Card images upload one by one in URL order. The first unsuccessful upload stops the
            // rest and returns an error, and earlier uploads are not undone.
            for (i in scanInfo.documentUrls.indices) {
                val bitmap = cardList[i]
                val uploadRes = verificationRepo.uploadImage(scanInfo.documentUrls[i], bitmap)
                if (!uploadRes.isSuccessful()) {
                    return Resource.error(-1, "upload fail", null)
                }
            }

            // faceUrls drives this loop even when needFace is false, so each face URL needs a
            // bitmap at the same index in faceList.
            for (i in scanInfo.faceUrls.indices) {
                val bitmap = faceList[i]

                val uploadRes = verificationRepo.uploadImage(scanInfo.faceUrls[i], bitmap)
                if (!uploadRes.isSuccessful()) {
                    return Resource.error(-1, "upload fail", null)
                }
            }

            // confirm scan
            return verificationRepo.confirmScan(scanInfo.scanRef)
        } catch (e: Exception) {
            // Any exception from the loops or the repository calls is printed and logged, then
            // returned as emptyError, for example an index past the end of a bitmap list.
            e.printStackTrace()
            Logger2.log("[GarveDor] error: " + e)
            return Resource.emptyError<Any?>()
        }
    }

}
