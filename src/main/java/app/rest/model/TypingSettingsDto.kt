/*
 * Holds the single typing flag that SettingsDto carries.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * enabled has no default, so JSON without that key fails to decode.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.TypingSettingsDto")
internal data class TypingSettingsDto(val enabled: Boolean)
