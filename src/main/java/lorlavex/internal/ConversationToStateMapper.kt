/*
 * Wraps a conversation in a ConversationLoaded action, the same output ConversationMapper and
 * ConversationWrapperMapper produce.
 */
package lorlavex.internal

import lorlavex.StoreAction
import model.Conversation

internal object ConversationToStateMapper : (Conversation) -> StoreAction.ConversationLoaded {
    override fun invoke(conversation: Conversation) = StoreAction.ConversationLoaded(conversation)
}
