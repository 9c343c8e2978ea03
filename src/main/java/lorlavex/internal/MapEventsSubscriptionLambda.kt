/*
 * For a handoff state, queues a lazy EventFailed event, then maps the state's conversation through
 * ConversationMapper.
 */
package lorlavex.internal

internal class MapEventsSubscriptionLambda(private val state: Effect.HandoffState) : (EventMapperScope) -> Unit {
    override fun invoke(scope: EventMapperScope) {
        scope.addEvent(EventFactory(state))
        scope.mapEvent(state.conversation, ConversationMapper)
    }
}
