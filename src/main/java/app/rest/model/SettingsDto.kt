package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Realtime connection and typing settings sent with the app user.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.SettingsDto")
internal data class SettingsDto(
    val realtime: RealtimeSettingsDto,
    val typing: TypingSettingsDto
)
