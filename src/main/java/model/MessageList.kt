/*
 * Serializable page of messages, with nullable flags saying whether earlier or later pages exist.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.MessageList")
internal data class MessageList(
    val messages: List<Message2>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
)
