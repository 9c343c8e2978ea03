/*
 * Wraps a conversation in a ConversationLoaded store action, with output identical to
 * ConversationMapper and ConversationToStateMapper.
 */
package lorlavex.internal

import lorlavex.StoreAction
import model.Conversation

internal object ConversationWrapperMapper : (Conversation) -> StoreAction.ConversationLoaded {
    override fun invoke(conversation: Conversation) = StoreAction.ConversationLoaded(conversation)
}
