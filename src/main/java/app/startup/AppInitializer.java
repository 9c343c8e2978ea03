/*
 * Runs the androidx.startup Initializer classes named in a metadata Bundle, building each one's
 * dependencies first and caching every created component so it is made only once.
 * discoverInitializers selects the keys whose value equals the androidx_startup string and which
 * name an Initializer subclass. It then hands each to initializeClass, which recurses through
 * dependencies() and carries a set of in-progress classes to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;


import com.galmetia.goshare.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock;
    public static volatile AppInitializer instance;
    public final Context context;
    /**
     * Persists across calls, so a later discovery pass revisits earlier finds, and the initialized
     * cache turns those into lookups.
     */
    public final HashSet discovered;
    /**
     * Maps each finished class to its create() result; a present key means that class is never
     * created again.
     */
    public final HashMap initialized;

    static {
        lock = new Object();
    }

    public AppInitializer(Context context) {
        super();
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking on a private lock object. The Context from the first call is the
        // one kept; later arguments are ignored.
        if(AppInitializer.instance == null) {
            Object monitor = AppInitializer.lock;
            synchronized(monitor) {
                if(AppInitializer.instance == null) {
                    AppInitializer.instance = new AppInitializer(context);
                }
            }
        }

        return AppInitializer.instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        String startupValue = this.context.getString(R.string.androidx_startup);
        if(metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator keyIterator = metadata.keySet().iterator();
                while(keyIterator.hasNext()) {
                    Object key = keyIterator.next();
                    String value = metadata.getString(((String)key), null);
                    if(startupValue.equals(value)) {
                        Class candidate = Class.forName(((String)key));
                        if(Initializer.class.isAssignableFrom(candidate)) {
                            this.discovered.add(candidate);
                        }
                    }
                }

                Iterator discoveredIterator = this.discovered.iterator();
                while(discoveredIterator.hasNext()) {
                    this.initializeClass(((Class)discoveredIterator.next()), initializing);
                }
            }
            catch(ClassNotFoundException exception) {
                // A metadata key naming a class that cannot be loaded aborts the whole discovery
                // with a StartupException.
                throw new StartupException(exception);
            }
        }
    }

    public final Object initializeClass(Class component, HashSet initializing) {
        Object result;
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if(tracing) {
                Trace.beginSection(component.getSimpleName());
            }

            // A class already in the in-progress set means the dependency chain has led back to
            // it. Example: A depends on B and B depends on A. Initializing A adds A, recursing
            // into B adds B, then B's dependency A is found in the set and this throws.
            if(initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }

            if(!this.initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer initializer = (Initializer)component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if(!dependencies.isEmpty()) {
                        Iterator dependencyIterator = dependencies.iterator();
                        while(dependencyIterator.hasNext()) {
                            Object dependency = dependencyIterator.next();
                            if(!this.initialized.containsKey(dependency)) {
                                this.initializeClass(((Class)dependency), initializing);
                            }
                        }
                    }

                    result = initializer.create(this.context);
                    initializing.remove(component);
                    this.initialized.put(component, result);
                }
                catch(Throwable throwable) {
                    // Any failure, whether reflection errors, a dependency's own StartupException
                    // or a cycle's IllegalStateException, is rethrown wrapped, so a nested failure
                    // arrives wrapped once for each level.
                    throw new StartupException(throwable);
                }
            }
            else {
                // The cached object is returned without calling create again.
                result = this.initialized.get(component);
            }
        }
        finally {
            // The section is ended whether or not tracing began one
            Trace.endSection();
        }

        return result;
    }
}
