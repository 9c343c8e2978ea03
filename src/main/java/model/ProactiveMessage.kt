/*
 * Serializable message content tied to one specific campaign version.
 */
package model

import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without an explicit id, Random.nextInt() supplies one, so otherwise identical instances usually
 * compare unequal.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.model.ProactiveMessage")
data class ProactiveMessage(
    val id: Int = Random.nextInt(),
    val title: String,
    val body: String,
    val campaignId: String,
    val campaignVersion: Int,
    val jwt: String
)
