package app.face.analysis

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import androidx.camera.core.CameraImageSource
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import app.detect.FaceState
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The face scan's analyzer on camera frames: each frame is detected, turned from its YUV planes into
 * an upright picture (NV21, then JPEG) and checked against the detect zone; the screen hears each
 * change of state, and with SUCCESS gets the picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaceScanFrameTest {

    @After
    fun tearDown() {
        CameraImageSource.setBitmap(null)
        FaceDetection.setDetectedFaces(emptyList())
    }

    @Test
    fun aFaceThatComesCloseIntoTheZonePassesTheStraightCheckWithItsPicture() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val preview = PreviewView(activity).apply { layout(0, 0, 480, 640) }
        val seen = mutableListOf<Pair<FaceState, Bitmap?>>()
        val listener = object : FaceAnalysisListener {
            override fun onStateChanged(state: FaceState, bitmap: Bitmap?) {
                seen += state to bitmap
            }

            override fun onAnalysisComplete() {}
        }
        val analyzer = FaceAnalyzer(listener, preview, Rect(40, 80, 440, 560), FaceType.STRAIGHT)
        val analysis = ImageAnalysis.Builder().build().also { it.setAnalyzer({ task -> task.run() }, analyzer) }
        ProcessCameraProvider.getInstance(activity).get().bindToLifecycle(activity,
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build(), analysis)

        // Far away first (centred but narrower than half the zone), then close and looking straight.
        FaceDetection.setDetectedFaces(listOf(Face(Rect(190, 270, 290, 370), 0.9f, 0.9f, 0.1f, 0f, 0f, 0f)))
        runFramesUntil { seen.isNotEmpty() }
        // Its smile is not classified: the straight check reads the eyes alone.
        FaceDetection.setDetectedFaces(listOf(Face(Rect(90, 120, 390, 520), 0.9f, 0.9f, null, 0f, 0f, 0f)))
        runFramesUntil { seen.any { it.first == FaceState.SUCCESS } }

        // Only changes are heard; the picture comes with SUCCESS alone.
        assertEquals(listOf(FaceState.TOO_FAR, FaceState.SUCCESS), seen.map { it.first })
        assertEquals(listOf(false, true), seen.map { it.second != null })
        // SUCCESS pauses detection until the next check is set.
        assertEquals(false, analyzer.ready)
    }

    /** Lets the stand-in camera deliver frames (every 100 ms) until [done]; the analyzer skips frames under 50 ms apart. */
    private fun runFramesUntil(done: () -> Boolean) {
        repeat(40) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(60)
        }
    }
}
