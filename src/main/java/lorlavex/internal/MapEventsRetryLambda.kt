package lorlavex.internal

import zendesk.lorlavex.android.Result

/**
 * Always adds exactly one retry event; only its payload depends on the result.
 */
internal class MapEventsRetryLambda(val state: Effect.RetryState) : (EventMapperScope) -> Unit {
    override fun invoke(scope: EventMapperScope) {
        // A failure carries nothing on; a success is reduced to Unit.
        scope.addEvent(RetryEventLambda(when (state.result) {
                is Result.Failure -> null
                is Result.Success -> Result.Success(Unit)
            }))

    }

}
