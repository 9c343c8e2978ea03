package continuation

import kotlin.coroutines.CoroutineContext

/**
 * A waiter that can be offered a value and exposes its coroutine context.
 */
public interface CoroutineWaiter<R> {
    /**
     * Tries to resume this waiter with a given [value].
     * Returns whether the attempt succeeded.
     */
    public fun tryResume(value: R, token: Any?): Boolean

    /**
     * Nullable, so callers must handle a waiter that reports no context.
     */
    public fun getContext(): CoroutineContext?
}
