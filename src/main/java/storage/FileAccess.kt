package storage

import java.io.File

/** Reads, writes and deletes the cache stores' files; a missing or unreadable file reads as null. */
class FileAccess {
    fun read(file: File): String? = try {
        if (file.isFile) file.readText() else null
    } catch (e: Exception) {
        null
    }

    fun write(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    fun delete(file: File) {
        file.delete()
    }
}
