package imaging

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect

/** Turns a captured camera picture into what the preview showed. */
object ImageProcessor {
    const val TAG = "ImageProcessor"

    /**
     * Crops [bitmap] to [crop] (in the picture's own, unrotated pixels, clamped to the picture),
     * then rotates it upright by [rotation] degrees and mirrors it left-right when [mirror] is set
     * (front lens).
     */
    @JvmStatic
    fun rotateAndCrop(bitmap: Bitmap, rotation: Int, mirror: Boolean, crop: Rect): Bitmap {
        val rect = Rect(crop)
        if (!rect.intersect(0, 0, bitmap.width, bitmap.height)) {
            rect.set(0, 0, bitmap.width, bitmap.height)
        }
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        if (mirror) {
            matrix.postScale(-1f, 1f)
        }
        val result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true)
        if (result != bitmap) {
            bitmap.recycle()
        }
        return result
    }
}
