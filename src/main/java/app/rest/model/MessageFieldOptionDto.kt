/*
 * Holds one selectable choice for a form field, pairing a name with its display label; both keys
 * are required.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.MessageFieldOptionDto")
data class MessageFieldOptionDto(
    val name: String,
    val label: String
)
