/*
 * Resume state for the user refresh: it records the value, marks state's top bit and calls
 * processRefreshUser again.
 */
package app.user.actions

private class ProcessRefreshUserContinuation(private val processor: UserActionProcessor) {
    var result: Any? = null
    var state = 0
    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // flag the continuation as resumed
        state = state or Int.MIN_VALUE
        return processor.processRefreshUser()
    }
}
