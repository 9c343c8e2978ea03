package app.face.analysis

import android.graphics.Matrix
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Lets one frame through at a time. Subclasses must clear busy when a frame is done, or every
 * later frame is dropped.
 */
abstract class FrameAnalyzer : ImageAnalysis.Analyzer {

    var startTimeMillis: Long = 0

    // Set while a frame is being analyzed; further frames are closed unprocessed.
    val busy = AtomicBoolean(false)
    var frameCount = AtomicLong(0)



    /**
     * Called for each frame that arrives while no other frame is being analyzed.
     */
    abstract fun analyzeFrame(imageFrame: ImageProxy)

    final override fun analyze(imageFrame: ImageProxy) {

        // Frames arriving while busy are closed at once so the camera can reuse their buffers.
        if (busy.get()) {
            imageFrame.close()
        } else {

            // Zero means not started. The first accepted frame sets the start time.
            if (0L == startTimeMillis) {
                startTimeMillis = System.currentTimeMillis()
            }
            busy.set(true)
            analyzeFrame(imageFrame)
            frameCount.incrementAndGet()
            val endTimeMillis: Long = System.currentTimeMillis()
        }
    }

    final override fun updateTransform(matrix: Matrix?) {

    }
}
