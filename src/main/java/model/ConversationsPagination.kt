/*
 * Holds one page of conversations and whether more remain, serialized under a fixed name.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.ConversationsPagination")
internal data class ConversationsPagination(
    val conversations: List<Conversation>,
    val hasMore: Boolean
)
