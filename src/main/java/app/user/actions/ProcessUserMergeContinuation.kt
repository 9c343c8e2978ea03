@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.actions

import lorlavex.internal.UserAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of processUserMerge. It holds optional slots for a processor and a
 * UserMerge action, the last kotlin.Result and a label. Each resume re-enters processUserMerge
 * with a null action and itself.
 */
internal class ProcessUserMergeContinuation(
    val processor: UserActionProcessor,
    completion: Continuation<Any?>
) :
    ContinuationImpl(
        completion
    ) {
    var savedProcessor: UserActionProcessor? = null
    /**
     * Both this and savedProcessor start null, and this class never assigns them, since resuming
     * passes null for the action.
     */
    var action: UserAction.UserMerge? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Resuming sets the sign bit and keeps the lower bits, e.g. 1 becomes -2147483647.
     */
    var label = 0

    /**
     * Resumes processUserMerge with the given result
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        return processor.processUserMerge(null, this)
    }
}
