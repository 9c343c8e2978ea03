/*
 * Declares the same cache contract as BitmapCache, except that put takes no generation number.
 */
package app.bitmapcache

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key as CacheKey
import coil.memory.MemoryCache.Value as CacheResult

interface BitmapCacheLegacy {
    fun put(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>)
    operator fun get(key: CacheKey): CacheResult?
    fun trimMemory(level: Int)
}
