/*
 * Finds a Glide ResourceTranscoder for a pair of source and result classes by searching the
 * registered entries. Both lookups lock the registry. When the result class already accepts the
 * source class, neither lookup checks the entries and the identity case applies.
 */
package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resultClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.sourceClass = cls;
            this.resultClass = cls2;
            this.transcoder = resourceTranscoder;
        }
    }

    /**
     * Returns the first matching entry in registration order, so an earlier broad entry hides a
     * later narrow one. Throws IllegalArgumentException when nothing matches.
     */
    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> cls, Class<R> cls2) {
        ResourceTranscoder<Z, R> identityTranscoder;
        if (cls2.isAssignableFrom(cls)) {
            identityTranscoder = (ResourceTranscoder<Z, R>) UnitTranscoder.get();
            return identityTranscoder;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            // An entry matches when its source class is cls or a supertype of it and its result
            // class is cls2 or a subtype of it.
            if (entry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resultClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * Returns cls2 once per matching entry, or once for the identity case, and an empty list when
     * nothing matches; two matching entries give [cls2, cls2].
     */
    public final synchronized ArrayList findTranscodeTargets(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                if (entry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resultClass)) {
                    arrayList.add(cls2);
                }
            }
        }
        return arrayList;
    }
}
