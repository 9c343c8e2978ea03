/*
 * Serializable settings holding one flag that turns typing on or off.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.TypingSettings")
internal data class TypingSettings(
    val enabled: Boolean
)
