/*
 * Runs ML Kit face detection on camera frames and passes each result to FaceFrameHandler, which
 * reads and writes this analyzer's lastFrameTime, lastState and ready fields. The ready flag is
 * cleared by the handler after it reports SUCCESS, and frames are then dropped until faceType is
 * assigned again. A skipped frame is closed and busy is cleared right here; a processed frame is
 * handed to ImageCloseListener once the detection task completes.
 */
package app.face.analysis

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import app.detect.FaceState
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.concurrent.atomic.AtomicLong

@Suppress("MemberVisibilityCanBePrivate")
class FaceAnalyzer(
    val listener: FaceAnalysisListener?,
    val previewView: PreviewView,
    val overlayBounds: Rect,
    initFaceType: FaceType
) : FrameAnalyzer() {

    /**
     * Fast mode with classification turned on, which supplies the eye-open and smiling
     * probabilities the handler reads; a minimum face size of 0.8 means only faces whose width is
     * large relative to the image are reported.
     */
    val detector = run {
        val detectorOptions = FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setMinFaceSize(0.8f)
            .build()
        FaceDetection.getClient(detectorOptions)
    }

    var enabled = true
    /**
     * Assigning a face type re-arms detection: it sets ready and resets lastState to SUCCESS, so
     * the next non-SUCCESS state counts as a change.
     */
    var faceType = initFaceType
        set(value) {
            field = value
            ready = true
            lastState = FaceState.SUCCESS
            startTimeMillis = 0
            frameCount = AtomicLong(0)
        }

    var ready = true
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyzeFrame(imageFrame: ImageProxy) {
        // Dropped frames must be closed and busy released here, or analyze would skip every later
        // frame.
        if (!enabled) {
            imageFrame.close()
            busy.set(false)
            return
        } else if (!ready) {
            imageFrame.close()
            busy.set(false)
            return
        }

        val mediaImage = imageFrame.image
        if (mediaImage != null) {
            val rotation = imageFrame.imageInfo.rotationDegrees
            val frameSize = InputImage.fromMediaImage(mediaImage, rotation)
            val detectionStartMillis = System.currentTimeMillis()
            // The listeners run after this method returns, so the frame stays open until
            // completion, and the success handler can still read its image planes.
            detector.process(frameSize)
                .addOnSuccessListener(
                    FaceFrameHandler(
                        this@FaceAnalyzer,
                        frameSize,
                        rotation,
                        imageFrame
                    )
                )
                .addOnFailureListener(
                    OnFailureListener { e ->
                        Log.e("FaceDetector", "Face detection failed", e)
                    })
                .addOnCompleteListener(ImageCloseListener(this@FaceAnalyzer, imageFrame))
        }
    }

    var lastFrameTime: Long = 0L
    var lastState = FaceState.SUCCESS

    companion object {

        const val NO_VALUE = 0
    }
}
