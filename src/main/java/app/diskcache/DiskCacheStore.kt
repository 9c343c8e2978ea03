/*
 * Wraps DiskLruCache behind the DiskCache interface. Each caller key is turned into an entry name
 * through h_2 with "SHA-256", and each entry exposes two files: index 0 as metadata and index 1 as
 * data. Snapshots read an entry, editors write one, and a snapshot can be closed and turned into
 * an editor.
 */
package app.diskcache

import bl.b_2
import ol.h_2
import ol.l_2
import ol.u_2
import ol.z_2

class DiskCacheStore(
    maxSize: Long,
    directory: z_2,
    system: u_2,
    dispatcher: b_2,
) : DiskCache {

    override val fileSystem: l_2 = system

    private val cache = DiskLruCache(
        fileSystem = system,
        directory = directory,
        dispatcher = dispatcher,
        maxSize = maxSize,
    )

    override fun getSnapshot(key: String): SnapshotHandle? {
        // getSnapshot and edit derive the entry name the same way, so a key committed through edit
        // is found again here; a missing entry gives null.
        return cache[h_2.a_2.c(key).f("SHA-256").k()]?.let { SnapshotHandle(it) }
    }

    override fun edit(key: String): EditorHandle? {
        return cache.edit(h_2.a_2.c(key).f("SHA-256").k())?.let { EditorHandle(it) }
    }

    class SnapshotHandle(private val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {

        override val metadata: z_2 get() = snapshot.file(0)

        override fun edit(): EditorHandle? {
            val editor = snapshot.closeAndEdit()
            return editor?.let { EditorHandle(it) }
        }

        override fun close() = snapshot.close()

        override val data: z_2 get() = snapshot.file(1)
    }

    class EditorHandle(private val editor: DiskLruCache.Editor) {

        fun abort() = editor.complete(false)

        fun commit(): SnapshotHandle? {
            val snapshot = editor.commitAndGet()
            return snapshot?.let { SnapshotHandle(it) }
        }

        val data: z_2 get() = editor.file(1)

        val metadata: z_2 get() = editor.file(0)
    }
}
