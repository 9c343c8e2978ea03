package app.pool;

/**
 * Pool bookkeeping for {@link FactoryPools.Poolable} objects.
 */
public final class PoolStates {

    /**
     * Marks whether an object currently sits in its pool: set on release, cleared on acquire.
     */
    public static class PoolState {
        public volatile boolean isPooled;
    }
}
