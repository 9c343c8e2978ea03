/*
 * Declares a bitmap cache keyed by Coil memory-cache keys, where put2 tags each stored bitmap with
 * a generation number.
 */
package app.bitmapcache

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key as CacheKey
import coil.memory.MemoryCache.Value as CacheResult

interface BitmapCache {
    fun put2(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, generation: Int)
    operator fun get(key: CacheKey): CacheResult?
    fun trimMemory(level: Int)
}
