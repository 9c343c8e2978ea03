package app.detect

import android.graphics.Rect
import app.face.analysis.FaceMetrics

/**
 * The straight-face check: the face must sit in the zone, be level, fill the zone and have both eyes open.
 */
class DetectZoneDetector(orientation: FaceMetrics, detectZoneRect: Rect) : BaseZoneDetector(orientation, detectZoneRect) {

    /**
     * Faults in order: off the zone centre or tilted (NOT_STRAIGHT), the size, then an eye below 0.5 open.
     */
    override fun getFaceState(): FaceState {
        if (isOutsideDetectZone() || isTilted()) {
            return FaceState.NOT_STRAIGHT
        }
        sizeState()?.let { return it }
        if (orientation.leftEye < 0.5f || orientation.rightEye < 0.5f) {
            return FaceState.EYES_NOT_OPEN
        }
        return FaceState.SUCCESS
    }
}
