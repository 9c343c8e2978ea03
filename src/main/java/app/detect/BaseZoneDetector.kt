package app.detect

import android.graphics.Rect
import app.face.analysis.FaceMetrics

abstract class BaseZoneDetector(val orientation: FaceMetrics,
                                val detectZoneRect: Rect) {
    // True when the face center is more than a fifth of the zone's width or height away from the zone center
    fun isOutsideDetectZone(): Boolean {
        val facecenterX = orientation.bounds.centerX()
        val facecenterY = orientation.bounds.centerY()
        val zonecenterX = detectZoneRect.centerX().toFloat()
        val zonecenterY = detectZoneRect.centerY().toFloat()
        val zonewidth = detectZoneRect.width() / 5.0f
        val zoneheight = detectZoneRect.height() / 5.0f

        if (facecenterX < zonecenterX-zonewidth ||
            facecenterX > zonecenterX+zonewidth ||
            facecenterY < zonecenterY-zoneheight ||
            facecenterY > zonecenterY+zoneheight) {
            return true
        }
        return false
    }

    /**
     * Any one Euler angle beyond ±5 counts as tilted; exactly ±5 does not.
     */
    fun isTilted(): Boolean {
        if (orientation.headEulerAngleZ > 5 || orientation.headEulerAngleZ < -5) {
            return true
        }
        if (orientation.headEulerAngleX > 5 || orientation.headEulerAngleX < -5) {
            return true
        }
        if (orientation.headEulerAngleY > 5 || orientation.headEulerAngleY < -5) {
            return true
        }
        return false
    }

    /**
     * TOO_NEAR when the face is wider than the zone, TOO_FAR when it is narrower than half the zone.
     */
    fun sizeState(): FaceState? {
        val faceWidth = orientation.bounds.width()
        val zoneWidth = detectZoneRect.width()
        if (faceWidth > zoneWidth) {
            return FaceState.TOO_NEAR
        }
        if (faceWidth * 2 < zoneWidth) {
            return FaceState.TOO_FAR
        }
        return null
    }

    /**
     * The state of the face for this detector's check.
     */
    abstract fun getFaceState(): FaceState
}
