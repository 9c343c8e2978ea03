package app.face.analysis

import android.graphics.Bitmap
import app.detect.FaceState

/**
 * onAnalysisComplete follows every successful detection, whether or not any face was found.
 */
interface FaceAnalysisListener {

    /**
     * Called when the detected [FaceState] changes.
     *
     * [bitmap] is the analyzed frame when the state is [FaceState.SUCCESS], otherwise null.
     */
    fun onStateChanged(state: FaceState, bitmap: Bitmap?)

    /**
     * It should be called when the analysis is complete.
     */
    fun onAnalysisComplete()
}
