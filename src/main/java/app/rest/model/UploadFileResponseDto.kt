/*
 * Serializable response model that holds only a message ID string.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.UploadFileResponseDto")
internal data class UploadFileResponseDto(
    val messageId: String
)
