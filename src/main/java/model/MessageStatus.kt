package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Delivery state of a message. A message made on this device starts as [Sending], is [Pending]
 * while it waits to be sent, then becomes [Sent] or [Failed]; messages from the server are
 * [Received], and a file being fetched is [Downloading]. Two statuses of the same kind are equal.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.model.MessageStatus")
internal sealed class MessageStatus {
    @Serializable @SerialName("sending") class Sending : MessageStatus()
    @Serializable @SerialName("pending") class Pending : MessageStatus()
    @Serializable @SerialName("sent") class Sent : MessageStatus()
    @Serializable @SerialName("failed") class Failed : MessageStatus()
    @Serializable @SerialName("received") class Received : MessageStatus()
    @Serializable @SerialName("downloading") class Downloading : MessageStatus()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = javaClass.simpleName
}
