package app.face.analysis

import android.graphics.PointF
import android.graphics.Rect

/**
 * Box surrounding a face.
 *
 * @property bounds Bounds of the following face box.
 * @property landmarks Each facial feature point.
 */
open class FaceBox(val bounds: Rect) {

    /**
     * Null unless a subclass overrides it with landmark point pairs.
     */
    open val landmarks: List<Pair<PointF, PointF>>? = null
}
