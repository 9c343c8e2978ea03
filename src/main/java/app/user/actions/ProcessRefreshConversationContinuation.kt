/*
 * Resume state for the conversation refresh: it records the value, marks state's top bit and
 * re-enters processRefreshConversation.
 */
package app.user.actions

private class ProcessRefreshConversationContinuation(private val processor: UserActionProcessor) {
    var result: Any? = null
    var state = 0
    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // flag the continuation as resumed
        state = state or Int.MIN_VALUE
        return processor.processRefreshConversation(null)
    }
}
