package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset {@link LineReader} reads its journal lines in.
 */
final class IoUtil {
    static final Charset CHARSET = StandardCharsets.US_ASCII;

    private IoUtil() {
    }
}
