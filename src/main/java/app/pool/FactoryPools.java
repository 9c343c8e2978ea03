package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Provides a factory method for pools that create missing objects on demand.
 */
public final class FactoryPools {

    public static final NoOpResetter defaultResetter = new NoOpResetter();

    /**
     * Returns a new {@link ManagedPool} backed by a {@link Pools.SynchronizedPool} created with {@code max}, the
     * given {@link ObjectFactory} as the factory, and a no-op {@link Resetter}.
     *
     * <p> If the object implements {@link Poolable}, releasing it marks its pool state as pooled
     * before it is handed to the backing pool, and acquiring it clears that mark. </p>
     */
    public static <T> ManagedPool<T> create(final int max, final ObjectFactory<T> factory) {
        final Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(max);
        return new ManagedPool<>(pool, factory, defaultResetter);
    }

    public interface ObjectFactory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(final T mObject);
    }

    /**
     * An interface that allows an object to indicate the state of its usage of a pool.
     */
    public interface Poolable {
        /**
         * Returns the {@link PoolStates.PoolState} of the object.
         */
        PoolStates.PoolState getPoolState();
    }

    /**
     * A no-op {@link Resetter}.
     */
    private static final class NoOpResetter<T> implements Resetter<T> {

        @Override
        public void reset(final T mObject) {
            // Do nothing
        }
    }

    /**
     * Wraps another pool: acquiring falls back to the factory when the delegate returns null, and
     * Poolable objects have isPooled kept in step.
     */
    public static final class ManagedPool<T> implements Pools.Pool<T> {

        public final Pools.Pool<T> delegate;
        public final ObjectFactory<T> factory;
        public final Resetter<T> resetter;

        public ManagedPool(
                final Pools.SynchronizedPool<T> delegate,
                final ObjectFactory<T> factory,
                final Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
                // The check skips building the log string unless verbose logging is on for this
                // tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Cleared for reused and newly created objects alike.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().isPooled = false;
            }
            return result;
        }

        @Override
        public final boolean release(final T instance) {
            // Set before reset and before the delegate receives the object, so both see it marked
            // pooled.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().isPooled = true;
            }
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }
}
