/*
 * Holds one lock-free state cell, which STATE_UPDATER changes only by compare-and-set. The cell
 * holds a Logger2 marker, a CancelledState, a transient state, or a list of the values offered so
 * far. cancel moves any state except completed to the cancelled marker. prepareResume appends a
 * value while the state is initial or a list and returns 1, and tryResume succeeds only on that
 * code.
 */
package continuation

import common.Logger2
import coroutine.CancelHandler
import coroutine.SegmentWaiter
import coroutine.TransientState
import handler.ResultHandler2
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ContinuationState<R> : CancelHandler, CoroutineWaiter<R>, SegmentWaiter {

    inner class CancelledState

    /**
     * The name string given to STATE_UPDATER must match this field's name.
     */
    @Volatile
    private var `state$volatile`: Any? = null

    override fun getContext(): CoroutineContext? {
        return null
    }

    override fun cancel(cause: Throwable?) {
        while (true) { // lock-free loop on state
            val cont = STATE_UPDATER.get(this)
            // Completed is final for cancel; any other state, including recorded values, is
            // replaced. A failed compare-and-set means another thread changed the state, so the
            // loop rereads it.
            if (cont === Logger2.STATE_COMPLETED) return
            if (STATE_UPDATER.compareAndSet(this, cont, Logger2.STATE_CANCELLED)) return
        }
    }

    override fun onCancellation(cause: ResultHandler2<*>, index: Int) {
    }

    override fun tryResume(value: R, token: Any?): Boolean =
        prepareResume(value) == 1

    // Returns 1 when the value was recorded, 2 when cancelled, 3 when completed
    fun prepareResume(value: R): Int {
        loop@ while (true) { // lock-free loop on state
            // A transient state is spun on until another thread replaces it.
            val cur = STATE_UPDATER.get(this)
            when (cur) {
                is TransientState -> continue@loop
                Logger2.STATE_COMPLETED -> return 3
                is CancelledState -> return 3
                // The plain cancelled marker returns 2, while a CancelledState instance returns 3,
                // like completed.
                Logger2.STATE_CANCELLED -> return 2
                // The first value creates a one-element list; later values build a new list with
                // the value appended, so a concurrent append makes the compare-and-set fail and
                // the loop retry.
                Logger2.STATE_INITIAL -> if (STATE_UPDATER.compareAndSet(this, cur, listOf(value))) return 1
                is List<*>  -> if (STATE_UPDATER.compareAndSet(this, cur, (cur as Collection<Any?>) + value)) return 1
                else -> error("Unexpected state: $cur")
            }
        }
    }

    companion object {

        /**
         * newUpdater checks the field name and type reflectively when the class loads.
         */
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<ContinuationState<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                ContinuationState::class.java,
                Any::class.java,
                "state\$volatile"
            )
    }
}
