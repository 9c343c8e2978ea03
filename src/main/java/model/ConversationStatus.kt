/*
 * Conversation status, either active or idle, serialized under the lowercase names given by
 * SerialName.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.ConversationStatus")
internal enum class ConversationStatus {
    @SerialName("active")
    ACTIVE,

    @SerialName("idle")
    IDLE
}
