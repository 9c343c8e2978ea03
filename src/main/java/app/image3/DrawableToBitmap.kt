/*
 * Turns a Drawable into a Bitmap sized for a target size and scale. A BitmapDrawable's own bitmap
 * is returned unchanged when its config already matches, no copy is forced and it needs no
 * resizing. In every other case the drawable is mutated and its pixel size is scaled by a
 * multiplier. It is then drawn into a new software bitmap, and its bounds are put back afterwards.
 */
package app.image3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.viewsize.Size2
import app.viewsize.SizeChecks
import coil.decode.DecodeUtils
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * Used in place of any width or height the drawable reports as zero or negative.
 */
private const val FALLBACK_SIZE = 512

fun toBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size2,
    scale: Scale,
    forceCopy: Boolean,
): Bitmap {

    // Return early if the drawable is already a bitmap and we don't need to copy it.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null or hardware config is replaced by ARGB_8888, since a Canvas cannot draw into a
        // hardware bitmap.
        val safeConfig = if (config != null && !config.isHardware) config else Bitmap.Config.ARGB_8888
        // A multiplier of exactly 1.0 means the bitmap already fits the target, so no new bitmap
        // is needed.
        if (bitmap.config == safeConfig &&
            (!forceCopy && DecodeUtils.computeSizeMultiplier(
                bitmap.width,
                bitmap.height,
                if (SizeChecks.isOriginal(size)) bitmap.width else toPx(size.width, scale),
                if (SizeChecks.isOriginal(size)) bitmap.height else toPx(size.height, scale),
                scale,
            ) == 1.0)
        ) return bitmap
    }

    // Mutating first keeps the setBounds calls below from reaching other drawables that share this
    // one's constant state.
    val drawable = drawable.mutate()
    // Create a new bitmap with the requested config.
    val safeConfig = if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config
    // A bitmap's pixel size is preferred over the intrinsic size, which a BitmapDrawable scales by
    // density.
    var width = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth
    width = width.takeIf { it > 0 } ?: FALLBACK_SIZE
    var height = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
    height = height.takeIf { it > 0 } ?: FALLBACK_SIZE

    // For example, a 1000x500 source with a 200x200 target and Scale.FIT gives min(0.2, 0.4) =
    // 0.2, so the output is 200x100.
    val scale2 = DecodeUtils.computeSizeMultiplier(
        width,
        height,
        if (SizeChecks.isOriginal(size)) width else toPx(size.width, scale),
        if (SizeChecks.isOriginal(size)) height else toPx(size.height, scale),
        scale,
    )
    width = width.times(scale2).roundToInt()
    height = height.times(scale2).roundToInt()
    val bitmap = Bitmap.createBitmap(width, height, safeConfig)

    // Draw the drawable into the bitmap.
    val oldBounds = drawable.bounds
    // The four edges are copied because the Rect from bounds is the drawable's own and changes
    // with setBounds.
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))

    // Restoring the old bounds leaves the drawable laid out as it was before drawing.
    drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
