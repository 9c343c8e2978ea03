/*
 * Serializable realtime connection settings: an enabled flag, a base URL and three integer retry
 * and delay values, all required with no defaults, so decoding fails on any missing key.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.RealtimeSettingsDto")
internal data class RealtimeSettingsDto(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Int,
    val maxConnectionAttempts: Int,
    val connectionDelay: Int
)
