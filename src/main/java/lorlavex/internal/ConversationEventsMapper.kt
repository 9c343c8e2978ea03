/*
 * Passes the conversation held by a conversation-info state to scope.mapEvent with
 * ConversationToStateMapper.
 */
package lorlavex.internal

internal class ConversationEventsMapper(private val state: Effect.ConversationInfoState) : (EventMapperScope) -> Unit {
    override fun invoke(scope: EventMapperScope) {
        scope.mapEvent(state.conversation, ConversationToStateMapper)
    }

}
