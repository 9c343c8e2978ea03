package app.detect

import android.graphics.Rect
import app.face.analysis.FaceMetrics

/**
 * Adds nothing to BaseZoneDetector; the rect passes through unchanged.
 */
class ZoneRectDetector(orientation: FaceMetrics, zoneRect: Rect) : BaseZoneDetector(orientation, zoneRect)
