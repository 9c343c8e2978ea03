package app.face.analysis

import android.graphics.Rect

/**
 * One detected face as the zone detectors read it: eye-open and smiling probabilities (0..1), head Euler
 * angles in degrees, and the face bounds in preview-view coordinates.
 */
data class FaceMetrics(
    val leftEye: Float,
    val rightEye: Float,
    val smiling: Float,
    val headEulerAngleX: Float,
    val headEulerAngleY: Float,
    val headEulerAngleZ: Float,
    val bounds: Rect
)
