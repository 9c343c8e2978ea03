/*
 * Picks the message to map from a message state, queuing a LazyState event when the result failed.
 * It then passes that message and the state's conversation to the scope's mapEvent.
 */
package lorlavex.internal

import zendesk.lorlavex.android.Result
import model.Conversation
import kotlin.NoWhenBranchMatchedException

internal class ConversationEffectsMapper(val state: Effect.MessageState) : (EventMapperScope) -> Unit {
    override fun invoke(scope: EventMapperScope) {
        val message = when (val messageResult = state.result) {
            is Result.Success -> messageResult.value
            is Result.Failure -> {
                // On failure, state.message stands in for the missing value, so
                // ConversationEffectsMapperHandler still gets a message to map.
                scope.addEvent(LazyStateFactory(state))
                state.message
            }
            else -> throw NoWhenBranchMatchedException()
        }
        scope.mapEvent(message, ConversationEffectsMapperHandler(state))
        scope.mapEvent<Conversation>(state.conversation, ConversationEffectsMapperNoop)
    }
}
