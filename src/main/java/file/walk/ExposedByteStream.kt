/*
 * Byte output stream that starts at 8193 bytes and exposes its backing array without copying.
 */
package file.walk

import java.io.ByteArrayOutputStream

class ExposedByteStream : ByteArrayOutputStream(8 * 1024 + 1) {

    val buffer: ByteArray
        get() = buf
}
