/*
 * Runs an identity verification flow and collects the face images it uploads.
 * prepareJumioVerificationAsync asks verificationRepo for a provider and builds a SelsaNiaTask
 * only for providerId 1. It then fetches scan info, starts the task and publishes it through
 * verifyTaskResult. Face analysis callbacks send frames to onStateChanged, which stores scaled
 * copies in scaledBitmaps. uploadGarveDorTask hands frameBitmaps and scaledBitmaps to the task and
 * posts the outcome to uploadResult. releaseBitmaps recycles and clears both lists and resets the
 * task phase, so no bitmap taken from them may be used afterwards.
 */
package app.factories

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.detect.FaceState
import app.selsania.CardSpec
import app.selsania.SelsaNiaController
import app.selsania.SelsaNiaTask
import app.face.analysis.FaceAnalysisListener
import logging.Logger
import app.result2.Resource
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import garvedor.repository.VerificationRepo
import garvedor.repository.createScanInfo
import garvedor.repository.fetchProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.SingleEventLiveData

class VerificationViewModel(private val preferenceHelper: PreferenceHelper,
                            private val verificationRepo: VerificationRepo,
                            private val userApiService: UserApi): ViewModel(), FaceAnalysisListener {

    companion object {
        private val logTag: Int = 0
    }

    /**
     * Starts as loading(null), so an observer reads a loading state until an upload posts its
     * result.
     */
    val uploadResult = SingleEventLiveData<Resource<Any?>?>(Resource.loading(null))
    val uploadResult1 = SingleEventLiveData<Boolean>()
    val faceState = SingleEventLiveData<FaceState>()
    /**
     * False until the first SUCCESS frame is stored, and set back to false by releaseBitmaps.
     */
    val hasCapturedFrame = SingleEventLiveData<Boolean>(false)

    override fun onStateChanged(state: FaceState, bitmap: Bitmap?) {
        Logger.info(state.toString())
        if (state == FaceState.SUCCESS) {
            bitmap?.let {
                // Only the first stored frame sets the flag, because after that scaledBitmaps is
                // no longer empty.
                if (scaledBitmaps.isEmpty()) {
                    hasCapturedFrame.value = true
                }
                val size = CardSpec.FACE.size
                // Scaled to the FACE card size with filtering off; only the scaled copy is kept,
                // not the source bitmap.
                val scaledBitmap = Bitmap.createScaledBitmap(it, size.width.toInt(), size.height.toInt(), false)
                scaledBitmaps.add(scaledBitmap)
            }
        }
        // Posted for every state, including SUCCESS with a null bitmap, and after any frame has
        // been stored.
        faceState.value = state
    }

    override fun onAnalysisComplete() {
        Logger.info("onAnalysisComplete")
    }

    val verifyTaskResult = SingleEventLiveData<Resource<SelsaNiaController>>()

    fun releaseBitmaps() {
        // The phase is reset before recycling; with no prepared SelsaNiaTask this call does
        // nothing.
        getVerifyTask()?.phase?.reset()
        frameBitmaps.forEach { bitmapItem ->
            bitmapItem.recycle()
        }
        scaledBitmaps.forEach { bitmapItem ->
            bitmapItem.recycle()
        }
        // Clearing after recycling means a later upload or release never touches bitmaps that were
        // already recycled.
        frameBitmaps.clear()
        scaledBitmaps.clear()
        hasCapturedFrame.value = false
    }

    fun getVerifyTask(): SelsaNiaTask? {
        // The as? cast gives null when no task was prepared or when preparation ended in an error
        // resource.
        return (verifyTaskResult.value?.data as? SelsaNiaTask)
    }

    val frameBitmaps = ArrayList<Bitmap>()
    val scaledBitmaps = ArrayList<Bitmap>()

    fun uploadGarveDorTask() {
        viewModelScope.launch {
            try {
                // With no task present this cast throws, and the catch below turns that into
                // Resource.emptyError().
                val task = verifyTaskResult.value?.data as SelsaNiaTask
                val resource = task.upload(frameBitmaps, scaledBitmaps)
                uploadResult.value = resource
            } catch (e: Exception) {
                Logger.error("${e.message}")
                uploadResult.value = Resource.emptyError()
            }
        }
    }


    fun prepareJumioVerificationAsync(activity: Activity, requestCode: Int) {
        viewModelScope.launch {

            // A missing provider ends preparation with an empty error before any task is built.
            val fetchProvider = verificationRepo.fetchProvider()
            val provider = fetchProvider.data
            if (provider == null) {
                verifyTaskResult.value = Resource.emptyError()
                return@launch
            }
            Logger.info("$provider")
            val verifyTask: SelsaNiaController? = withContext(Dispatchers.IO) {
                // Only providerId 1 yields a task; for example, providerId 2 gives null and takes
                // the error branch below.
                if (provider.providerId == 1) {
                    SelsaNiaTask(preferenceHelper, verificationRepo)
                } else {
                    null
                }
            }

            if (verifyTask == null) {
                verifyTaskResult.value = Resource.emptyError()
                return@launch
            }

            // Only this provider needs a scan info from the server
            val scanInfo = if (provider.providerId == 1) {
                // A response without data ends with an error that carries the server's errorCode,
                // and the task built above is never started.
                val resp = verificationRepo.createScanInfo(requestCode)
                if (resp.data == null) {
                    @Suppress("UNCHECKED_CAST")
                    verifyTaskResult.value = Resource.error(resp.errorCode, "", null) as Resource<SelsaNiaController>
                    return@launch
                }
                resp.data
            } else {
                null
            }

            // start runs before success is posted, so observers of verifyTaskResult always receive
            // a started task.
            verifyTask.start(preferenceHelper.userId, requestCode, scanInfo)
            verifyTaskResult.value = Resource.success(verifyTask)
        }
    }

    /**
     * The document camera came back with a result: the task starts over from its first step with
     * the new frames.
     */
    fun onRequestLaunchCameraScan() {
        getVerifyTask()?.reset()
    }

    /** The document camera was cancelled: captured images are dropped and the task waits again. */
    fun onBackToPending() {
        releaseBitmaps()
    }
}
