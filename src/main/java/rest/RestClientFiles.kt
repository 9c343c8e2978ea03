package rest

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies a file picked for upload into the kit's cache directory (zendesk.lorlavex), so it can be
 * sent as a multipart part, and removes the copy afterwards.
 */
internal class RestClientFiles(private val context: Context) {

    private val directory: File
        get() = File(context.cacheDir, "zendesk.lorlavex").apply { mkdirs() }

    /** The copy of [uri] under [name]; a plain path is read as a file. */
    fun getFile(uri: String, name: String): File {
        val file = File(directory, name)
        val parsed = Uri.parse(uri)
        val input = if (parsed.scheme == null || parsed.scheme == "file") File(parsed.path ?: uri).inputStream()
        else context.contentResolver.openInputStream(parsed) ?: throw IllegalArgumentException("Cannot open $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    fun cleanUp(name: String) {
        File(directory, name).delete()
    }

    suspend fun clear() {
        directory.listFiles()?.forEach { it.delete() }
    }
}
