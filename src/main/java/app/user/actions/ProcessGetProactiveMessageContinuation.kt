@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.actions

import lorlavex.internal.UserAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of processGetProactiveMessage. On resume, invokeSuspend records the
 * result and flags the label, then calls that method again with a null action and this object.
 * Result in this file is kotlin.Result.
 */
internal class ProcessGetProactiveMessageContinuation(
    val processor: UserActionProcessor,
    completion: Continuation<Any?>
) :
    ContinuationImpl(
        completion
    ) {
    /**
     * Starts null, and nothing in this class assigns it, because the resume path passes null
     * rather than an action.
     */
    var action: UserAction.GetProactiveMessage? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Each resume sets the sign bit and keeps the lower bits, so 2 becomes Int.MIN_VALUE or 2,
     * which is -2147483646.
     */
    var label = 0

    /**
     * Resumes processGetProactiveMessage with the given result
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        return processor.processGetProactiveMessage(null, this)
    }
}
