/*
 * Keeps the resume state of the activity-event step: invokeSuspend stores the incoming value in
 * result, sets the top bit of state and calls processActivityEventReceived again.
 */
package app.user.actions

import lorlavex.internal.UserAction.ActivityEvent

private class ProcessActivityEventContinuation(
    private val processor: UserActionProcessor
) {
    var action: ActivityEvent? = null
    var result: Any? = null
    var state = 0
    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // flag the continuation as resumed
        state = state or Int.MIN_VALUE
        return processor.processActivityEventReceived(null)
    }
}
