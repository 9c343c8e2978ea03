/*
 * Crops a bitmap to a centred circle whose diameter is its shorter side, exposed as a
 * Transformation with a fixed key.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class CircleCropTransform : Transformation {

    private val key: String = CircleCropTransform::class.java.name

    override fun getKey(): String {
        return key
    }

    override fun transform(bitmap: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // A 200x100 bitmap gives diameter 100 and radius 50, so it is drawn at (-50, 0) and its
        // centre 100x100 square lands on the canvas.
        val diameter = Math.min(bitmap.width, bitmap.height)
        val radius = diameter / 2f
        val result = Bitmap.createBitmap(diameter, diameter, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawCircle(radius, radius, radius, paint)
        // SRC_IN keeps the bitmap's pixels only where the circle was already drawn.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(
            bitmap,
            radius - bitmap.width / 2f,
            radius - bitmap.height / 2f,
            paint
        )

        return result
    }

    /**
     * All instances are equal and share one hash, matching their shared key.
     */
    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransform
    }

    override fun hashCode(): Int {
        return CircleCropTransform::class.java.hashCode()
    }
}
