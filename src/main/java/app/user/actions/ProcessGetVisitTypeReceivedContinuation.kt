@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of processGetVisitTypeReceived. Unlike its sibling continuations, it
 * resumes that method with only itself as the argument, after storing the kotlin.Result it was
 * given and flagging the label.
 */
internal class ProcessGetVisitTypeReceivedContinuation(
    val processor: UserActionProcessor,
    completion: Continuation<Any?>
) :
    ContinuationImpl(
        completion
    ) {
    var result: Result<Any?> = Result.success(null)
    /**
     * Each resume sets the sign bit and leaves the lower bits, so 0 becomes Int.MIN_VALUE, which
     * is -2147483648.
     */
    var label = 0

    /**
     * Resumes processGetVisitTypeReceived with the given result
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        return processor.processGetVisitTypeReceived(this)
    }
}
