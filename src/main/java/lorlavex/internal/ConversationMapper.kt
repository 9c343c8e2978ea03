/*
 * Wraps a conversation in a ConversationLoaded store action; MapEventsSubscriptionLambda uses it
 * for handoff states.
 */
package lorlavex.internal

import lorlavex.StoreAction
import model.Conversation

internal object ConversationMapper : (Conversation) -> StoreAction.ConversationLoaded {
    override fun invoke(conversation: Conversation) = StoreAction.ConversationLoaded(conversation)
}
