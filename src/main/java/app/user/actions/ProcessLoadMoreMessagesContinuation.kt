@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of processLoadMoreMessages. It holds two untyped slots plus the last
 * kotlin.Result and a label, and each resume re-enters that method with a null action and itself.
 */
internal class ProcessLoadMoreMessagesContinuation(
    val processor: UserActionProcessor,
    completion: Continuation<Any?>
) :
    ContinuationImpl(completion) {
    /**
     * Both slots start null, and this class never writes them after construction.
     */
    var carriedValue: Any? = null
    var carriedState: Any? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * The resume path sets the sign bit and keeps the lower bits, e.g. 1 becomes -2147483647.
     */
    var label = 0

    /**
     * Resumes processLoadMoreMessages with the given result
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        return processor.processLoadMoreMessages(null, this)
    }
}
