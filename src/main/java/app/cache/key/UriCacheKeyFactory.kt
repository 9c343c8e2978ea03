/*
 * Uses a Uri's string form as its cache key, and for android.resource URIs appends the night-mode
 * bits so light and dark resource variants get separate keys.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriCacheKeyFactory : CacheKeyFactory<Uri> {

    override fun createKey(data: Uri, keyContext: Options): String {

        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource keys also carry the night-mode bits of the current configuration.

            data.toString() + "-" + (keyContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        } else {
            data.toString()
        }
    }
}
