/*
 * Handles one ML Kit result: it takes the widest face, maps its box into mirrored preview-view
 * coordinates and builds FaceMetrics. At most every 50 ms, a detector chosen by faceType turns the
 * metrics into a FaceState, and only a changed state reaches the listener, with a rotated Bitmap
 * of the frame on SUCCESS. Reporting SUCCESS clears the analyzer's ready flag. onAnalysisComplete
 * fires on every call, including calls with no faces.
 */
package app.face.analysis

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.util.Log
import androidx.camera.core.ImageProxy
import androidx.core.graphics.transform
import app.detect.FaceState
import app.detect.DetectZoneDetector
import app.detect.ZoneRectDetector
import app.image.ImageUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import java.io.ByteArrayOutputStream

/**
 * FaceAnalysis callback handler.
 *
 * @property analyzer Analyzer that executes the process.
 * @property frameSize Size of the frame.
 * @property rotation Current rotation.
 * @property imageProxy Image proxy.
 */
class FaceFrameHandler(
    private val analyzer: FaceAnalyzer,
    private val frameSize: InputImage,
    private val rotation: Int,
    private val imageProxy: ImageProxy
) : (List<Face>) -> Unit {

    override fun invoke(values: List<Face>) {
        if (values.isNotEmpty()) {
            val frameWidth = frameSize.width
            val frameHeight = frameSize.height
            val rotationMatrix = Matrix()
            rotationMatrix.postRotate(rotation.toFloat())
            val rotatedFrame = RectF(0f, 0f, frameWidth.toFloat(), frameHeight.toFloat())
            rotationMatrix.mapRect(rotatedFrame)
            val viewWidth = analyzer.previewView.width.toFloat()
            val viewHeight = analyzer.previewView.height.toFloat()
            val imageWidth = rotatedFrame.width()
            val imageHeight = rotatedFrame.height()
            val transformMatrix = Matrix()
            val imageAspectRatio = imageWidth / imageHeight
            val scale: Float
            val offsetY: Float
            val offsetX: Float
            // Center-crop mapping. Example: for a 1080x1920 view and a 480x640 image (aspect
            // 0.75), 0.5625 < 0.75 takes the else branch, giving scale = 1920/640 = 3 and offsetX
            // = (0.75*1920 - 1080)/2 = 180.
            if (viewWidth / viewHeight > imageAspectRatio) {
                scale = viewWidth / imageWidth
                offsetY = (viewWidth / imageAspectRatio - viewHeight) / 2f
                offsetX = 0f
            } else {
                scale = viewHeight / imageHeight
                offsetX = (imageAspectRatio * viewHeight - viewWidth) / 2f
                offsetY = 0f
            }
            transformMatrix.setScale(scale, scale)
            // Offsets are applied after scaling, so they are in view pixels, and the mirror then
            // maps x to viewWidth - x; in a 1080-wide view, x = 100 becomes 980.
            transformMatrix.postTranslate(-offsetX, -offsetY)
            // Mirror horizontally around the view centre.
            transformMatrix.postScale(-1f, 1f, viewWidth / 2f, viewHeight / 2f)
            // Only the face with the widest bounding box is evaluated.
            val face = values.maxByOrNull { it.boundingBox.width() } ?: return
            val bitmap = imageProxy.let {
                val width = it.width
                val height = it.height
                val rotationDegrees = it.imageInfo.rotationDegrees
                // YuvImage compresses only NV21 or YUY2, so the planes are repacked as NV21,
                // compressed to JPEG and then decoded back into a Bitmap.
                val nv21Buffer = ImageUtils.yuv420ThreePlanesToNV21(
                    it.image!!.planes,
                    it.width,
                    it.height
                )
                nv21Buffer.rewind()
                val nv21Bytes = ByteArray(nv21Buffer.limit())
                nv21Buffer.get(nv21Bytes, 0, nv21Bytes.size)
                // Any conversion failure yields a null bitmap, so a SUCCESS can still be reported
                // without an image.
                try {
                    val yuvImage = YuvImage(nv21Bytes, ImageFormat.NV21, width, height, null)
                    val stream = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(Rect(0, 0, width, height), 80, stream)
                    val decoded = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
                    stream.close()
                    val bitmapMatrix = Matrix()
                    bitmapMatrix.postRotate(rotationDegrees.toFloat())
                    bitmapMatrix.postScale(1f, 1f)
                    // The decoded image is in sensor orientation and is rotated by
                    // rotationDegrees. createBitmap may return the source itself, so the original
                    // is recycled only when the two instances differ.
                    val rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, bitmapMatrix, true)
                    if (rotated != decoded) {
                        decoded.recycle()
                    }
                    rotated
                } catch (e: Exception) {
                    Log.e("VisionProcessorBase", "Error: " + e.message)
                    null
                }
            }

            // A missing probability, or one outside 0..1, becomes 0f; for example, a null eye-open
            // value reads as a closed eye.
            val leftEye = face.leftEyeOpenProbability?.let {
                if (it in 0f..1f) it else null
            } ?: 0f
            val rightEye = face.rightEyeOpenProbability?.
            let {
                if (it in 0f..1f) {
                    it
                } else {
                    null
                }
            } ?: 0f
            val smiling = face.smilingProbability?.let {
                if (it in 0f..1f) it else null
            } ?: 0f
            val headEulerAngleX = face.headEulerAngleX
            val headEulerAngleY = face.headEulerAngleY
            val headEulerAngleZ = face.headEulerAngleZ
            val newBounds = Rect()
            // Rounding outward makes the integer Rect cover the whole mapped float box.
            RectF(face.boundingBox).transform(transformMatrix)
                .roundOut(newBounds)
            val metrics = FaceMetrics(
                leftEye,
                rightEye,
                smiling,
                headEulerAngleX,
                headEulerAngleY,
                headEulerAngleZ,
                newBounds
            )

            // The first frame with a face only starts the clock, so the first evaluation comes at
            // least 50 ms later.
            if (0L == analyzer.lastFrameTime) {
                analyzer.lastFrameTime = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - analyzer.lastFrameTime >= 50L) { // 20FPS
                analyzer.lastFrameTime = System.currentTimeMillis()
                val state = when (analyzer.faceType) {
                    FaceType.STRAIGHT -> {
                        DetectZoneDetector(
                            metrics,
                            analyzer.overlayBounds
                        ).getFaceState()
                    }

                    FaceType.SMILE -> {
                        ZoneRectDetector(
                            metrics,
                            analyzer.overlayBounds
                        ).getFaceState()
                    }
                }
                // A state that stays the same is reported only once. After SUCCESS, ready is false
                // and frames are dropped, so no further state is reported until faceType is
                // reassigned.
                if (state != analyzer.lastState) {
                    if (state == FaceState.SUCCESS) {
                        analyzer.ready = false
                    }
                    analyzer.lastState = state
                    analyzer.listener?.onStateChanged(state, if (state == FaceState.SUCCESS) bitmap else null)
                }
            }
        }
        // Runs for every invocation, whether or not a face was found or the state changed.
        analyzer.listener?.let {
            val frameCount = analyzer.frameCount.get()
            val startTimeMillis = System.currentTimeMillis()
            val endTimeMillis = System.currentTimeMillis()
            it.onAnalysisComplete()
        }
    }
}
