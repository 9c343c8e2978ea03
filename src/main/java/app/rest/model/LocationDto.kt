/*
 * Serializable location model whose name and address may each be null independently.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.LocationDto")
internal data class LocationDto(
    val name: String?,
    val address: String?
)
