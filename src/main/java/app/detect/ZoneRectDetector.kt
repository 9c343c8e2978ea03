package app.detect

import android.graphics.Rect
import app.face.analysis.FaceMetrics

/**
 * The smile check: the face must sit in the zone rect, fill it and smile.
 */
class ZoneRectDetector(orientation: FaceMetrics, zoneRect: Rect) : BaseZoneDetector(orientation, zoneRect) {

    /**
     * Faults in order: off the zone centre (NOT_STRAIGHT), the size, then a smiling probability below 0.5.
     */
    override fun getFaceState(): FaceState {
        if (isOutsideDetectZone()) {
            return FaceState.NOT_STRAIGHT
        }
        sizeState()?.let { return it }
        if (orientation.smiling < 0.5f) {
            return FaceState.NO_SMILE
        }
        return FaceState.SUCCESS
    }
}
