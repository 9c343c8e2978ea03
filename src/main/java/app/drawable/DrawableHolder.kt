package app.drawable

import android.graphics.drawable.Drawable

/** Something showing a drawable: the one it shows now, or null. */
interface DrawableHolder {
    val drawable: Drawable?
}
