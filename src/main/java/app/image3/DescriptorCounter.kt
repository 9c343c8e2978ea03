package app.image3

import java.io.File

/**
 * Shared state of SafeDecodePolicy's open-file-descriptor check: the calls since the last count,
 * the time of that count, its result, and the directory listing this process's descriptors.
 */
internal object DescriptorCounter {
    val directory = File("/proc/self/fd")
    var count = 30
    var lastCheck = 0L
    var cached = true
}
