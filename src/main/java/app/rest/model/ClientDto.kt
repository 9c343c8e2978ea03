package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device client a request comes from; the push token and integration tie it to the
 * notifications it receives.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.ClientDto")
data class ClientDto(
    val id: String,
    val platform: String = "android",
    val integrationId: String? = null,
    val pushNotificationToken: String? = null,
    val appVersion: String? = null
)
