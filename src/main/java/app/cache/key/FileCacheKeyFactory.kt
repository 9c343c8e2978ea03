/*
 * Keys a file by its path, appending its last-modified time when enabled so an edited file gets a
 * new key.
 */
package app.cache.key

import coil.request.Options
import java.io.File

class FileCacheKeyFactory(
    val includeLastModified: Boolean
) : CacheKeyFactory<File> {

    override fun createKey(data: File, keyContext: Options): String {

        return if (includeLastModified) {
            data.path + ":" + data.lastModified()
        } else {
            data.path
        }
    }
}
