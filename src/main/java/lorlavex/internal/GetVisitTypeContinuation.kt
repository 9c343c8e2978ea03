package lorlavex.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import model.StartMode

internal class GetVisitTypeContinuation(private val storage: LorlaVexStorage, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField
    var visitTypeResult: StartMode? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    /**
     * Saves the resume value, then re-enters getVisitType with this same object, which reads
     * result and label to continue.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the state machine as resumed
        label = label or Int.MIN_VALUE
        return storage.getVisitType(this)
    }
}
