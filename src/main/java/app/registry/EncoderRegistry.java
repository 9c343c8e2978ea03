/*
 * Holds Glide encoders keyed by class and returns the first one, in list order, whose registered
 * type is the requested class or one of its supertypes. It returns null when none matches. The
 * lookup is synchronized on the registry.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class EncoderRegistry {
    public static final class Entry<T> {
        public final Encoder<T> encoder;
        public final Class<T> type;

        public Entry(Class<T> type, Encoder<T> encoder) {
            super();
            this.type = type;
            this.encoder = encoder;
        }
    }

    public final ArrayList entries;

    public EncoderRegistry() {
        super();
        this.entries = new ArrayList();
    }

    public final synchronized <Z> Encoder<Z> getEncoder(Class<Z> resourceClass) {
        int index = 0;
        while(true) {
            int size = this.entries.size();
            if(index >= size) {
                return null;
            }

            // Order matters here: an entry registered for Object would match every request and
            // hide any later, more specific entry.
            if(((Entry)this.entries.get(index)).type.isAssignableFrom(resourceClass)) {
                break;
            }

            ++index;
        }

        return ((Entry)this.entries.get(index)).encoder;
    }
}
