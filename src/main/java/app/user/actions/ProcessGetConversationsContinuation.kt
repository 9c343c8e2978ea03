/*
 * Keeps the suspended state of the processor's processGetConversations call. On each resume it
 * stores the incoming result, flags the label and re-enters that method with a null action and
 * itself, so the method reads its progress from this object. Result here is kotlin.Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessGetConversationsContinuation(
    val processor: UserActionProcessor,
    completion: Continuation<Any?>
) :
    ContinuationImpl(
        completion,
    ) {
    var result: Result<Any?> = Result.success(null)
    /**
     * invokeSuspend sets the sign bit and keeps the lower bits, so 1 becomes Int.MIN_VALUE or 1,
     * which is -2147483647.
     */
    var label = 0

    /**
     * Resumes processGetConversations with the given result
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        return processor.processGetConversations(null, this)
    }
}
