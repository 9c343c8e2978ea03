/*
 * Keeps bitmaps in memory without keeping them alive: each key maps to a list of weakly referenced
 * entries sorted by descending generation, so get returns the newest bitmap the garbage collector
 * has not yet reclaimed. put2 and get share one call counter, and every eleventh call after a
 * sweep removes entries whose bitmaps were collected; trimMemory runs the same sweep under memory
 * pressure. All public methods synchronize on the instance, so the private sweep runs under that
 * lock.
 */
package app.bitmapcache

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import coil.memory.MemoryCache.Key as CacheKey
import coil.memory.MemoryCache.Value as CacheResult
import java.lang.ref.WeakReference

class WeakBitmapCache : BitmapCache {

    /**
     * identityHash is captured when the entry is made, so a cheap int comparison can rule out a
     * different bitmap before the weak reference is read.
     */
    class CacheEntry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val generation: Int,
    )

    private val entries = LinkedHashMap<CacheKey, ArrayList<CacheEntry>>()
    private var putCount = 0

    @Synchronized
    override fun put2(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, generation: Int) {
        // A key's list is created on its first put and is removed only by the sweep, once every
        // bitmap in it is collected.
        val list = entries.getOrPut(key) { ArrayList() }

        // Insert sorted by generation DESC (larger generation first)
        val newEntry = CacheEntry(
            identityHash = System.identityHashCode(bitmap),
            bitmapRef = WeakReference(bitmap),
            extras = extras,
            generation = generation,
        )
        var inserted = false
        // Stops at the first entry whose generation is not larger than the new one. Example:
        // generations [5, 3, 1] with a new generation 3 stop at index 1, giving [5, 3 new, 3 old,
        // 1], so on equal generations the latest put wins; generation 0 matches nothing and is
        // appended.
        for (i in list.indices) {
            val existing = list[i]
            if (generation >= existing.generation) {
                // Only the entry at the stopping index is compared, so the same bitmap stored
                // under another generation stays in the list.
                if (existing.identityHash == newEntry.identityHash &&
                    existing.bitmapRef.get() === bitmap
                ) {
                    // Same identity: replace the old entry
                    list[i] = newEntry
                } else {
                    list.add(i, newEntry)
                }
                inserted = true
                break
            }
        }
        if (!inserted) {
            list.add(newEntry)
        }

        // Periodically evict collected references
        if (putCount++ >= 10) {
            evictCollected()
        }
    }

    @Synchronized
    override fun get(key: CacheKey): CacheResult? {
        val list = entries[key] ?: return null

        // Entries are sorted by generation, so the first alive one wins
        var result: CacheResult? = null
        for (entry in list) {
            val bitmap = entry.bitmapRef.get()
            if (bitmap != null) {
                result = CacheResult(bitmap, entry.extras)
                break
            }
        }

        // get advances the same counter as put2, so reads alone also trigger the periodic sweep.
        if (putCount++ >= 10) {
            evictCollected()
        }
        return result
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Levels from TRIM_MEMORY_RUNNING_LOW upward trigger a sweep, except
        // TRIM_MEMORY_UI_HIDDEN; the sweep drops only collected entries and keeps live bitmaps.
        if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
            evictCollected()
        }
    }

    private fun evictCollected() {
        putCount = 0
        val iter = entries.values.iterator()
        while (iter.hasNext()) {
            val list = iter.next()
            if (list.size <= 1) {
                // Check the only entry directly; empty lists are dropped too
                val entry = list.firstOrNull()
                if (entry?.bitmapRef?.get() == null) {
                    iter.remove()
                }
            } else {
                // Full scan + remove dead entries
                var removed = 0
                for (i in 0 until list.size) {
                    // idx subtracts the number already removed, which keeps it aligned after
                    // removeAt. Example: [dead, live, dead] removes index 0, then finds the live
                    // entry at 0 and removes the last one at index 1.
                    val idx = i - removed
                    if (list[idx].bitmapRef.get() == null) {
                        list.removeAt(idx)
                        removed++
                    }
                }
                if (list.isEmpty()) {
                    iter.remove()
                }
            }
        }
    }
}
