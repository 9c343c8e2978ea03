/*
 * Queues a lazily built ActionLoaded event on the scope, and only when the action state holds a
 * failed result.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result

internal class ActionEventsMapper(private val state: Effect.ActionState) : (EventMapperScope) -> Unit {
    override fun invoke(scope: EventMapperScope) {
        if (state.result is Result.Failure) {
            scope.addEvent(ActionFactory(state))
        }
    }
}
