/*
 * Wraps either a byte array or a File as a Glide Resource, with kind recording which constructor
 * ran and every accessor switching on it.
 */
package app.data.fetcher;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class ByteArrayOrFileData implements Resource {

    /**
     * 0 means value holds a byte[], 1 means a File; the accessors treat any non-zero kind as the
     * File case.
     */
    public final int kind;
    public final Object value;

    public ByteArrayOrFileData(byte[] bytes) {
        this.kind = 0;
        Preconditions.checkNotNull(bytes);
        this.value = bytes;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            default:
                return this.value.getClass();
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) this.value;
                // A byte array reports its length, so a 1024-byte array gives 1024, while a File
                // always counts as 1.
                return bytes.length;
            default:
                return 1;
        }
    }

    @Override
    public final Object get() {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = (byte[]) this.value;
                return obj;
            default:
                obj = this.value;
                return obj;
        }
    }

    @Override
    public final void recycle() {
    }

    public ByteArrayOrFileData(File file) {
        this.kind = 1;
        Preconditions.checkNotNull(file);
        this.value = file;
    }
}
