/*
 * Encodes a Bitmap as a JPEG at quality 100 into a byte array, recycles the input resource and
 * returns the bytes wrapped as a ByteArrayOrFileData; the Options argument is not read.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.data.fetcher.ByteArrayOrFileData;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override // app.transcode.ResourceTranscoder
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, os);
        // The pixels are already copied into the stream at this point, and the input resource must
        // not be used after this method returns.
        resource.recycle();
        byte[] transcodedBytes = os.toByteArray();
        return new ByteArrayOrFileData(transcodedBytes);
    }
}
