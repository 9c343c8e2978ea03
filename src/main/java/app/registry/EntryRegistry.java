/*
 * Groups Glide resource decoders into lists under string keys and remembers the order in which
 * keys first appeared. getOrAddEntries returns the live list for a key, creating an empty one if
 * needed. findMatchingTypes walks the keys in order to collect the resource classes reachable from
 * a data class. Both methods are synchronized on the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class EntryRegistry {
    public static final class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> encoder;

        public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> encoder) {
            super();
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }

    public final HashMap entriesByKey;
    /**
     * Keeps keys in insertion order, which the HashMap does not, so this list fixes the search
     * order.
     */
    public final ArrayList keys;

    public EntryRegistry() {
        super();
        this.keys = new ArrayList();
        this.entriesByKey = new HashMap();
    }

    public final synchronized ArrayList findMatchingTypes(Class dataClass, Class resourceClass) {
        ArrayList matches = new ArrayList();
        Iterator keyIterator = this.keys.iterator();
        while(keyIterator.hasNext()) {
            Object key = keyIterator.next();
            List keyEntries = (List)this.entriesByKey.get(key);
            if(keyEntries == null) {
                continue;
            }

            Iterator entryIterator = keyEntries.iterator();
            while(entryIterator.hasNext()) {
                Entry entry = (Entry)entryIterator.next();
                // An entry matches when its data class is the given class or a supertype of it,
                // and its resource class is the requested class or a subtype of it. For example,
                // an InputStream-to-Bitmap entry matches data FileInputStream with a requested
                // Object.
                boolean isMatch = !entry.dataClass.isAssignableFrom(dataClass) ? false : resourceClass.isAssignableFrom(entry.resourceClass);
                if(isMatch) {
                    // A resource class found again under another key or entry is listed only once,
                    // at its first position.
                    if(matches.contains(entry.resourceClass)) {
                        continue;
                    }

                    matches.add(entry.resourceClass);
                }
            }
        }

        return matches;
    }

    public final synchronized List<Entry<?, ?>> getOrAddEntries(String key) {
        if(!this.keys.contains(key)) {
            this.keys.add(key);
        }

        List keyEntries = (List)this.entriesByKey.get(key);
        if(keyEntries == null) {
            keyEntries = new ArrayList();
            this.entriesByKey.put(key, keyEntries);
        }

        return keyEntries;
    }
}
