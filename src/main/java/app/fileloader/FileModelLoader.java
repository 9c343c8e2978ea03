/*
 * Glide decoder that accepts every File and wraps it in a ByteArrayOrFileData resource, ignoring
 * width, height and options.
 */
package app.fileloader;

import java.io.File;

import app.data.fetcher.ByteArrayOrFileData;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

public final class FileModelLoader implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        File file = (File) source;
        return new ByteArrayOrFileData(file);
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // The cast runs first, so a non-File source throws ClassCastException instead of returning
        // false.
        File file = (File) source;
        return true;
    }
}
