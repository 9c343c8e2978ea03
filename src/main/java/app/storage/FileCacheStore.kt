package app.storage

import java.io.File
import storage.FileAccess

/**
 * Keeps each value as one file under [directory], written with [serializer]; a value not found
 * there is read from [legacyDirectory] (the namespace's directory without the reference).
 */
internal class FileCacheStore(
    private val name: String,
    private val legacyDirectory: File,
    private val directory: File,
    private val serializer: ValueSerializer,
    private val fileAccess: FileAccess,
) : CacheStore {

    override fun <T : Any> get(key: String, type: Class<T>): T? {
        val text = fileAccess.read(File(directory, key)) ?: fileAccess.read(File(legacyDirectory, key)) ?: return null
        return if (type == String::class.java) type.cast(text) else serializer.deserialize(text, type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun put(value: Any, type: Class<*>, key: String) {
        val text = if (value is String) value else serializer.serialize(value, type as Class<Any>) ?: return
        fileAccess.write(File(directory, key), text)
    }

    override fun remove(key: String) {
        fileAccess.delete(File(directory, key))
        fileAccess.delete(File(legacyDirectory, key))
    }

    override fun clear() {
        directory.listFiles()?.forEach { fileAccess.delete(it) }
        legacyDirectory.listFiles()?.filter { it.isFile }?.forEach { fileAccess.delete(it) }
    }
}
