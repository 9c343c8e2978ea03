/*
 * Declares a bitmap transformation and the string key that identifies it.
 */
package image.transform

import android.graphics.Bitmap

interface Transformation {
    fun getKey(): String
    fun transform(bitmap: Bitmap): Bitmap
}
