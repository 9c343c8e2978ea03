/*
 * A Glide target that saves a loaded bitmap to the shared image collection as a JPEG. It inserts a
 * MediaStore row, writes to it through an output stream at quality 100, and deletes the row if
 * writing fails. On Android 10 and later the row is marked pending while it is written and
 * unmarked afterwards. A failed or cleared load does nothing.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageSaver(private val context: Context) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val now = System.currentTimeMillis()
        // DATE_ADDED takes seconds and DATE_TAKEN milliseconds, so now = 12,345 ms stores 12 and
        // 12345 respectively.
        val nowSeconds = now / 1000
        // Two saves within the same second get the same display name.
        val displayName = "acme_downloaded_image_$nowSeconds.jpg"
        val contentValue = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, displayName)
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_ADDED, nowSeconds)
            put(MediaStore.Images.Media.DATE_TAKEN, now)
            // RELATIVE_PATH and IS_PENDING exist only from API 29; a pending item stays hidden
            // from other apps until the flag is cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        context
            .contentResolver
            .let { resolver ->
                var photoUri: Uri? = null
                // The comparison with true turns a null from insert, openOutputStream or use into
                // false.
                val saved = resolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValue)
                    ?.let {
                        photoUri = it
                        resolver.openOutputStream(it)
                    }
                    ?.use { os ->
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    } == true
                // An entry whose stream was null or whose compress failed is removed.
                if (!saved) {
                    photoUri?.let { resolver.delete(it, null, null) }
                    return@let
                }
                // Runs after use() has closed the stream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    photoUri?.let {
                        // Clearing first makes the update change only IS_PENDING.
                        contentValue.clear()
                        contentValue.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(it, contentValue, null, null)
                    }
                }
            }
    }

    /**
     * A failed load saves nothing.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Do nothings
    }

    /** Nothing is kept from the image, so nothing is to be released. */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
