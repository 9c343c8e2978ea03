/*
 * Receives the drawable for each image loading stage: start, error and success.
 */
package app.image2

import android.graphics.drawable.Drawable

interface DrawableTarget {
    fun onStart2(drawable: Drawable?)
    fun onError(drawable: Drawable?)
    fun onSuccess(drawable: Drawable?)
}
