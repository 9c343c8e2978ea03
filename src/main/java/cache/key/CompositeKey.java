/*
 * A Glide cache Key that combines an existing key with an int. The disk-cache digest takes the
 * wrapped key's bytes followed by the number as four bytes. equals and hashCode use both parts, so
 * keys that differ only in number map to separate cache entries.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class CompositeKey implements Key {
    public final Key key;
    public final int number;

    public CompositeKey(int i, Key key) {
        this.number = i;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // ByteBuffer writes big-endian, so number 1 adds 00 00 00 01. Changing this order or width
        // would stop matches with entries already on disk.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.number).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CompositeKey) {
            CompositeKey compositeKey = (CompositeKey) obj;
            if (this.number == compositeKey.number && this.key.equals(compositeKey.key)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, matching equals, so equal keys share a hash.
        return Util.hashCode(this.key, this.number);
    }
}
