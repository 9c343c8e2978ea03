package app.cache.key

import coil.request.Options

/**
 * Implementations choose which properties of the data make two keys differ.
 */
interface CacheKeyFactory<T> {

    /** Create a [String] key for [data]. */
    fun createKey(data: T, keyContext: Options): String
}
