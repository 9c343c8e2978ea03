/*
 * Serializable model carrying one display setting, the image aspect ratio, as a string.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.DisplaySettingsDto")
internal data class DisplaySettingsDto(val imageAspectRatio: String)
