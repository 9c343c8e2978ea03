/*
 * Builds a cache store for a namespace, choosing context-backed or file-backed storage from the
 * cache type, and maps each namespace to a file under the app cache directory.
 */
package app.storage

import android.content.Context
import java.io.File
import storage.FileAccess

internal fun create(
    namespace: String,
    context: Context,
    type: CacheType,
    reference: String?,
): CacheStore {
    // The sealed type makes this when exhaustive, so a new CacheType subtype needs its own branch
    // here.
    return when (type) {
        CacheType.ContextType -> ContextCacheStore(context, namespace)
        // The optional reference is appended to the namespace as ".<reference>".
        is CacheType.FileType -> FileCacheStore(
            namespace + (if (reference === null) "" else ".$reference"),
            context.getCacheFile(namespace = namespace),
            context.getCacheFile(namespace = namespace + if (reference === null) "" else ".$reference"),
            type.serializer,
            FileAccess(),
        )
    }
}

/**
 * For example, namespace "user.a" resolves to cacheDir/user.a.
 */
fun Context.getCacheFile(namespace: String): File = File("${cacheDir.path}/$namespace")
