/*
 * Serializable record of a message source: a required type plus an optional id and session id.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.MessageSourceDto")
internal data class MessageSourceDto(
    val id: String?,
    val type: String,
    val sessionId: String?,
)
