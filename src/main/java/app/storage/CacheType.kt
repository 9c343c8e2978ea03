/*
 * Chooses the cache backing: a context store, or a file store that carries its own value
 * serializer.
 */
package app.storage

internal sealed class CacheType {
    object ContextType : CacheType()

    class FileType(val serializer: ValueSerializer) : CacheType()
}
