package app.cache.key

import app.request.CacheKeyContext

/**
 * Implementations choose which properties of the data make two keys differ.
 */
interface CacheKeyFactory<T> {

    /** Create a [String] key for [data]. */
    fun createKey(data: T, keyContext: CacheKeyContext): String
}
