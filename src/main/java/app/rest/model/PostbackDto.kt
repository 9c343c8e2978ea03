/*
 * Serializable body carrying a single actionId string, written under the key actionId.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.PostbackDto")
internal data class PostbackDto(
    val actionId: String
)
