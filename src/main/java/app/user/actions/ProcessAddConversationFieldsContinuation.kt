/*
 * Resume state for the conversation-fields step: it records the value, marks state's top bit and
 * re-enters processAddConversationFields.
 */
package app.user.actions

private class ProcessAddConversationFieldsContinuation(
    private val processor: UserActionProcessor
) {
    var result: Any? = null
    var state = 0
    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // flag the continuation as resumed
        state = state or Int.MIN_VALUE
        return processor.processAddConversationFields(null)
    }
}
