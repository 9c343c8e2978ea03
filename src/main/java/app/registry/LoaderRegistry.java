package app.registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.binding.BitmapDescriptorFactory;
import app.collection.CompactMap;
import app.map.MapController;
import app.navigation.CameraCallback;
import app.navigation.DirectionInfo;

/**
 * Maps a triple of classes to a DirectionInfo entry.
 */
public final class LoaderRegistry {
    public static final DirectionInfo<?, ?, ?> DEFAULT_ENTRY;
    public final AtomicReference<MapController> reusableKey;
    public final CompactMap<MapController, DirectionInfo<?, ?, ?>> entries;

    static {
        // The fallback uses Object.class for all three types and a single step with no sub-items.
        CameraCallback defaultStep = new CameraCallback<>(Object.class, Object.class, Object.class, Collections.emptyList(), new BitmapDescriptorFactory(), null);
        List defaultSteps = Collections.singletonList(defaultStep);
        DirectionInfo<?, ?, ?> defaultEntry = new DirectionInfo<>(Object.class, Object.class, Object.class, defaultSteps, null);
        DEFAULT_ENTRY = defaultEntry;
    }

    public LoaderRegistry() {
        super();
        this.entries = new CompactMap<>();
        this.reusableKey = new AtomicReference<>();
    }

    public final void register(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, DirectionInfo<?, ?, ?> entry) {
        // Writes lock on the map itself, so readers must lock the same object. A null entry is
        // stored as DEFAULT_ENTRY, so the map never holds null values.
        CompactMap<MapController, DirectionInfo<?, ?, ?>> lockedEntries = this.entries;
        synchronized(lockedEntries) {
            lockedEntries.put(new MapController(firstClass, secondClass, thirdClass), entry == null ? LoaderRegistry.DEFAULT_ENTRY : entry);
        }

    }
}
