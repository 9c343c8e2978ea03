/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer and decodes each
 * with the one charset the constructor accepts. pos and end mark the unread span of buffer.
 * readLine and close both lock on the stream, so they can be called from different threads. A line
 * ending in \r\n loses its \r. close sets buffer to null, and readLine checks for that to refuse
 * further reads.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Objects;

public final class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;

    public byte[] buffer;

    public int pos, end;

    public LineReader(final FileInputStream stream, final Charset charset) {
        this.stream = stream;

        Objects.requireNonNull(charset);
        if (charset.equals(IoUtil.CHARSET)) {
            this.charset = charset;
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.buffer = new byte[8192];
    }

    public final String readLine() throws IOException {
        final InputStream stream = this.stream;
        synchronized (stream) {
            byte[] buffer = this.buffer;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // The buffer is refilled only when its span is empty. At end of stream with nothing
            // buffered, readLine throws EOFException rather than returning null.
            if (pos >= end) {
                final int length = buffer.length;
                final int read = stream.read(buffer, 0, length);
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;
            }
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    int t = i;
                    // The i != pos guard stops a lone \n at the start of the span from inspecting
                    // the byte before pos. Example: bytes a,b,\r,\n with pos 0 give t=2 and the
                    // line "ab".
                    if (i != pos && buffer[i - 1] == '\r') {
                        t--;
                    }
                    String res = new String(buffer, pos, t - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // No newline was found in the buffered span, so the remainder is collected here, with
            // 80 bytes of headroom. Later chunks are appended until a newline appears.
            final ByteArrayOutputStream out = new ByteArrayOutputStream((end - pos) + 80) {
                // Drops a trailing carriage return
                @Override
                public String toString() {
                    int length = count;
                    if (length > 0 && buf[length - 1] == '\r') {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // Marks the buffer as drained in case the next read fails
                end = -1;
                buffer = this.buffer;
                final int length = buffer.length;
                final int read = stream.read(buffer, 0, length);
                // A stream that ends mid-line throws EOFException, and the partial line already
                // collected is discarded.
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;
                for (int i = 0; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // A \r at the end of one chunk followed by \n at the start of the next is
                        // still stripped, because toString checks the last collected byte.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        final InputStream stream = this.stream;
        synchronized (stream) {
            if(buffer != null) {
                this.buffer = null;
                stream.close();
            }
        }
    }
}
