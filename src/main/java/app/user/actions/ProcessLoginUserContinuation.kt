@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of processLoginUser. Each resume saves the kotlin.Result, sets the
 * label's sign bit and calls processLoginUser again with a null action and this continuation.
 */
internal class ProcessLoginUserContinuation(
    val processor: UserActionProcessor,
    completion: Continuation<Any?>
) :
    ContinuationImpl(completion) {
    /**
     * Starts null, and nothing in this class fills it.
     */
    var savedProcessor: UserActionProcessor? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * The resume path keeps the lower bits and sets the sign bit, e.g. 1 becomes -2147483647.
     */
    var label = 0

    /**
     * Resumes processLoginUser with the given result
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        return processor.processLoginUser(null, this)
    }
}
