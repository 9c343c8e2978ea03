package app.detect

import android.graphics.Rect
import app.face.analysis.FaceMetrics

/**
 * Adds nothing to BaseZoneDetector; the rect passes through unchanged.
 */
class DetectZoneDetector(orientation: FaceMetrics, detectZoneRect: Rect) : BaseZoneDetector(orientation, detectZoneRect)
