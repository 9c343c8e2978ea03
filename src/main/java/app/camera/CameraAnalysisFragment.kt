/*
 * Runs a CameraX preview, still capture and optional frame analysis for a subclass-supplied
 * PreviewView, and turns each captured photo into a bitmap cropped to the area the preview shows.
 * onViewCreated builds the preview and capture use cases, then starts the camera either at once or
 * after a permission request. startCamera binds those use cases to the view lifecycle, adding an
 * analysis use case when an analyzer exists. takePhoto waits for the resumed state, suspends in
 * capturePhoto until a capture callback resumes it, and passes any non-null bitmap to
 * onPhotoCaptured. Capture and analysis callbacks share one single-thread executor, which
 * onDestroy shuts down.
 */
package app.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.face.analysis.FrameAnalyzer
import errors.ErrorReporter
import imaging.ImageProcessor
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

abstract class CameraAnalysisFragment : BackHandlingFragment() {
    /**
     * Built in onViewCreated and bound in startCamera, so it stays null until the view has been
     * created.
     */
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null

    /**
     * Read in onViewCreated, in startCamera and in capture callbacks on the camera thread, so it
     * must be available once the view exists.
     */
    abstract val previewView: PreviewView

    /**
     * When this is null, startCamera binds only preview and capture; otherwise the analyzer
     * receives frames on cameraExecutor at THUMBNAIL_SIZE.
     */
    abstract val analyzer: FrameAnalyzer?
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Assigned the result of bindToLifecycle in startCamera; it stays null if binding throws or
     * has not yet run.
     */
    @JvmField
    var camera: Camera? = null

    /** Captures a photo, rotated and cropped to match the preview. */
    suspend fun capturePhoto(): Bitmap? = suspendCoroutine { cont ->
        val imageCapture = imageCapture ?: return@suspendCoroutine

        // The in-memory callback delivers an ImageProxy on cameraExecutor, and each of its two
        // paths resumes the continuation once.
        imageCapture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            @SuppressLint("UnsafeExperimentalUsageError")
            override fun onCaptureSuccess(image: ImageProxy) {
                val rawHeight = image.height
                val rawWidth = image.width
                val mediaImage = image.image

                val resultBitmap = if (mediaImage != null) {
                    // Convert to byte array, accounting for various formats
                    var finalRotation = image.imageInfo.rotationDegrees

                    // True only when the lens argument names the front lens; a missing argument or
                    // a missing bundle counts as the back lens, matching startCamera.
                    val mirrorX = arguments?.getInt("key_lens_facing", CameraSelector.LENS_FACING_BACK) ==
                        CameraSelector.LENS_FACING_FRONT
                    val matrix = Matrix()

                    val viewRectF = RectF(
                        0f,
                        0f,
                        previewView.width.toFloat(),
                        previewView.height.toFloat(),
                    )

                    // Rotating the preview rectangle expresses it in the raw image's orientation;
                    // only the width and height of the mapped rectangle are read afterwards.
                    with(matrix) {
                        preTranslate(-viewRectF.width() / 2f, -viewRectF.width() / 2f)
                        postRotate(-image.imageInfo.rotationDegrees.toFloat())
                        postTranslate(viewRectF.width() / 2, viewRectF.width() / 2f)
                    }

                    // mapRect replaces viewRectF with the bounding box of the rotated rectangle,
                    // so a 90 or 270 degree rotation swaps its width and height.
                    matrix.mapRect(viewRectF)

                    // The longer side of the rotated preview sets the scale. For example, a
                    // 1080x1920 view at 90 degrees maps to 1920x1080, and a 1280x960 raw image
                    // gives a scale of 1280/1920, about 0.667.
                    val scale = if (viewRectF.width() > viewRectF.height()) {
                        rawWidth.toFloat() / viewRectF.width()
                    } else {
                        rawHeight.toFloat() / viewRectF.height()
                    }

                    // Each side is clamped to the raw image. Continuing the example, the width is
                    // about 1280 and stays at 1280, while the height becomes 720 because it is
                    // below 960, which keeps the preview's aspect ratio.
                    val croppedWidth = (viewRectF.width() * scale).let { width ->
                        if (width < rawWidth) {
                            width
                        } else {
                            rawWidth.toFloat()
                        }
                    }

                    val croppedHeight = (viewRectF.height() * scale).let { height ->
                        if (height < rawHeight) {
                            height
                        } else {
                            rawHeight.toFloat()
                        }
                    }

                    // The crop is centred, so in the example x is 0 and y is (960 - 720) / 2 =
                    // 120, giving Rect(0, 120, 1280, 840).
                    val x = ((rawWidth - croppedWidth) / 2f).toInt()
                    val y = ((rawHeight - croppedHeight) / 2f).toInt()

                    // Expressed in raw, unrotated image coordinates; rotateAndCrop receives it
                    // together with the rotation.
                    val oriCroppedRect = Rect(x, y, x + croppedWidth.toInt(), y + croppedHeight.toInt())

                    // A single plane is treated as an already-compressed image buffer, while three
                    // planes are treated as YUV data that is repacked and re-encoded.
                    when (mediaImage.planes.size) {
                        1 -> {
                            val buffer = mediaImage.planes[0].buffer
                            val bytes = ByteArray(buffer.remaining())
                            // Copies the buffer's remaining bytes so that decodeByteArray can
                            // parse them as a compressed image.
                            buffer.get(bytes)

                            val bitmap = BitmapFactory.decodeByteArray(
                                bytes, 0, bytes.size, null
                            )

                            ImageProcessor.rotateAndCrop(bitmap!!, finalRotation, mirrorX, oriCroppedRect)
                        }
                        3 -> {
                            val buffer0 = mediaImage.planes[0].buffer
                            val buffer1 = mediaImage.planes[1].buffer
                            val buffer2 = mediaImage.planes[2].buffer

                            // Sizes are read before any get call, because each get advances that
                            // buffer's position.
                            val sizeBuffer0 = buffer0.remaining()
                            val sizeBuffer1 = buffer1.remaining()
                            val sizeBuffer2 = buffer2.remaining()

                            // NV21 order: the first plane, then the third, then the second
                            val nv21Byte = ByteArray(sizeBuffer0 + sizeBuffer1 + sizeBuffer2)

                            buffer0.get(nv21Byte, 0, sizeBuffer0)
                            buffer2.get(nv21Byte, sizeBuffer0, sizeBuffer2)
                            buffer1.get(nv21Byte, sizeBuffer0 + sizeBuffer2, sizeBuffer1)

                            val yuvImage = YuvImage(
                                nv21Byte, ImageFormat.NV21, mediaImage.width, mediaImage.height, null
                            )

                            val out = ByteArrayOutputStream()

                            // The whole frame is compressed to JPEG at quality 50 and decoded
                            // back, which yields a Bitmap at some cost in quality.
                            yuvImage.compressToJpeg(
                                Rect(0, 0, yuvImage.width, yuvImage.height), 50, out
                            )

                            val byteArray = out.toByteArray()
                            val bitmap = BitmapFactory.decodeByteArray(
                                byteArray, 0, byteArray.size
                            )

                            ImageProcessor.rotateAndCrop(bitmap!!, finalRotation, mirrorX, oriCroppedRect)
                        }
                        else -> {
                            // Any other plane count produces a null result instead of a bitmap.
                            Log.e(ImageProcessor.TAG, "image planes not equal to 1 and 3")
                            null
                        }
                    }

                } else {
                    null
                }

                // The bitmap was built from copied bytes, so the proxy can be closed after
                // resuming; closing it lets CameraX reuse the image.
                cont.resume(resultBitmap)
                image.close()
            }

            override fun onError(exception: ImageCaptureException) {
                Log.e("b", "failed to take a photo: ${exception.message}")
                exception.printStackTrace()
                // A failed capture reaches callers as a null bitmap.
                cont.resume(null)
            }
        })
    }

    /**
     * Called only with non-null results from takePhoto.
     */
    abstract fun onPhotoCaptured(cropped: Bitmap)

    /** Takes a photo once the fragment is resumed and passes it to [onPhotoCaptured]. */
    fun takePhoto() {
        lifecycleScope.launch {
            // whenResumed runs the block only while the fragment is resumed and suspends it
            // otherwise.
            lifecycle.whenResumed {
                capturePhoto()?.let { onPhotoCaptured(it) }
            }
        }
    }

    private fun startCamera(context: Context) {
        // Used to bind the lifecycle of cameras to the lifecycle owner
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The listener runs on the main executor once the provider is ready, so binding and the
        // previewView access happen on the main thread.
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()
            var imageAnalysis: ImageAnalysis? = null

            analyzer?.let { analyzer ->
                imageAnalysis =
                    ImageAnalysis.Builder().apply {
                        setDefaultResolution(THUMBNAIL_SIZE)
                        // Uses the preview view's display rotation as it stands when the provider
                        // becomes ready.
                        setTargetRotation(previewView.display.rotation)
                    }.build().also { analysis ->
                        analysis.setAnalyzer(cameraExecutor, analyzer)
                    }
            }

            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // The lens comes from the key_lens_facing argument and defaults to back. Binding to
            // viewLifecycleOwner ties the camera to the view rather than the fragment, and
            // failures such as a missing matching lens are reported instead of thrown.
            try {
                // Bind use cases to camera
                camera = if (imageAnalysis != null) cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.Builder().requireLensFacing(arguments?.getInt(
                        "key_lens_facing",
                        CameraSelector.LENS_FACING_BACK
                    ) ?: CameraSelector.LENS_FACING_BACK).build(),
                    preview,
                    imageCapture,
                    imageAnalysis,
                ) else cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.Builder().requireLensFacing(
                        arguments?.getInt(
                            "key_lens_facing", CameraSelector.LENS_FACING_BACK
                        ) ?: CameraSelector.LENS_FACING_BACK
                    ).build(),
                    preview,
                    imageCapture,
                )

                // Attach the viewfinder's surface provider to preview use case
                preview?.setSurfaceProvider(previewView.surfaceProvider)
            } catch (exception: Exception) {
                ErrorReporter.report(exception)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The display can be null before the view is attached, so the target rotation is set only
        // when it is known.
        preview = Preview.Builder().apply {
            setDefaultResolution(PREVIEW_SIZE)
            previewView.display?.rotation?.let { rotation ->
                setTargetRotation(rotation)
            }
        }.build()

        imageCapture = ImageCapture.Builder().apply {
            setDefaultResolution(PREVIEW_SIZE)
            previewView.display?.rotation?.let { rotation ->
                setTargetRotation(rotation)
            }
        }.build()

        // Both use cases already exist at this point, because startCamera binds them.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera(view.context)
        } else {
            // Registration happens during view creation, before the started state that
            // registerForActivityResult requires; the callback starts the camera once the request
            // returns.
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                startCamera(view.context)
            }.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown the executor accepts no further capture or analysis callbacks.
        cameraExecutor.shutdown()
    }

    companion object {
        /**
         * Width by height in portrait order; preview and capture use PREVIEW_SIZE, while analysis
         * uses THUMBNAIL_SIZE, which is half of each side.
         */
        val PREVIEW_SIZE = Size(960, 1280)
        val THUMBNAIL_SIZE = Size(480, 640)
    }
}
