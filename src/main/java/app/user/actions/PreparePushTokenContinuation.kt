/*
 * Holds the resume state of the push-token step: invokeSuspend saves the incoming value, sets the
 * top bit of state and calls preparePushToken again.
 */
package app.user.actions

import lorlavex.internal.UserAction.PushToken

private class PreparePushTokenContinuation(
    private val processor: UserActionProcessor
) {
    var result: Any? = null
    var state = 0
    lateinit var pushTokenAction: PushToken
    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // flag the continuation as resumed
        state = state or Int.MIN_VALUE
        return processor.preparePushToken(null)
    }
}
