/*
 * Glide resource decoder that accepts an InputStream only when animation is not disabled and the
 * header parsers report a GIF. It then buffers the whole stream in memory before handing it to the
 * ByteBuffer GIF decoder. The header check in handles uses the shared parsers and ArrayPool.
 * decode never throws on a read failure and returns null instead.
 */
package zenravan;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes GIFs from an {@link InputStream} by reading the whole stream into a byte array
 * and passing it, wrapped in a {@link ByteBuffer}, to the delegate decoder.
 */
public final class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final ResourceDecoder<ByteBuffer, GifDrawable> frameDecoder;

    public final List<ImageHeaderParser> parsers;

    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ByteBufferGifDecoder frameDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.frameDecoder = frameDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource<GifDrawable> decode(InputStream inputStream, int i, int i2, Options options) throws IOException {
        byte[] arrayOutputStream;
        // The initial output capacity and the read chunk are both 16384 bytes, and the output
        // grows as needed. A 40000-byte GIF takes reads of 16384, 16384 and 7232 bytes before read
        // returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    byteArrayOutputStream.flush();
                    arrayOutputStream = byteArrayOutputStream.toByteArray();
                    break;
                }
            }
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning is written only when this tag is loggable at
            // that level. The failure is then turned into a null result.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            arrayOutputStream = null;
        }
        if (arrayOutputStream == null) {
            return null;
        }
        // The width and height hints are passed to the delegate unchanged.
        return frameDecoder.decode(ByteBuffer.wrap(arrayOutputStream), i, i2, options);
    }

    @Override
    public final boolean handles(InputStream inputStream, Options options) throws IOException {
        InputStream inputStream2 = inputStream;
        // A set DISABLE_ANIMATION option returns false before any header parsing. Otherwise only
        // an exact GIF type passes, so unknown or other types return false.
        if (options.get(GifOptions.DISABLE_ANIMATION).booleanValue() || ImageHeaderParserUtils.getType(parsers, inputStream2, arrayPool) != ImageHeaderParser.ImageType.GIF) {
            return false;
        }
        return true;
    }

}
