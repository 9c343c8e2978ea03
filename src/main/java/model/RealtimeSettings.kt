/*
 * Serializable realtime connection settings, in which the retry and delay durations are plain
 * longs counted in timeUnit.
 */
package model

import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.model.RealtimeSettings")
internal data class RealtimeSettings(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Long, // in timeUnit
    val maxConnectionAttempts: Int,
    val connectionDelay: Long, // in timeUnit
    val timeUnit: TimeUnit = TimeUnit.SECONDS,
    val appId: String,
    val userId: String
)
