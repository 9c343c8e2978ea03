/*
 * Stores Glide LoadPath values under a key made of three classes, in a map that is locked on every
 * write. A null path is stored as a shared default whose single decode step goes from Object to
 * Object through a unit transcoder with no decoders, so every stored value is non-null.
 */
package app.registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

/**
 * Maps a triple of classes to a LoadPath entry.
 */
public final class LoaderRegistry {
    public static final LoadPath<?, ?, ?> DEFAULT_ENTRY;
    public final AtomicReference<MultiClassKey> reusableKey;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries;

    static {
        DecodePath defaultStep = new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null);
        List defaultSteps = Collections.singletonList(defaultStep);
        LoadPath<?, ?, ?> defaultEntry = new LoadPath<>(Object.class, Object.class, Object.class, defaultSteps, null);
        DEFAULT_ENTRY = defaultEntry;
    }

    public LoaderRegistry() {
        super();
        this.entries = new ArrayMap<>();
        this.reusableKey = new AtomicReference<>();
    }

    public final void register(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, LoadPath<?, ?, ?> entry) {
        ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> lockedEntries = this.entries;
        synchronized(lockedEntries) {
            // Registering the same three classes again replaces the earlier path. A new key object
            // is built on each call.
            lockedEntries.put(new MultiClassKey(firstClass, secondClass, thirdClass), entry == null ? LoaderRegistry.DEFAULT_ENTRY : entry);
        }

    }
}
