package app.image3

import android.graphics.Bitmap
import android.os.Build
import app.viewsize.Dimension
import coil.size.Scale

/** A hardware bitmap (API 26+) cannot be drawn into with a Canvas. */
internal val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

/** Pixels of a dimension; an undefined one is unbounded in the direction the scale fills. */
internal fun toPx(dimension: Dimension, scale: Scale): Int =
    if (dimension is Dimension.Pixels) dimension.px
    else when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
