package app.faye

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Websocket DTO for faye conversation data
 *
 * @property id conversation id
 * @property appMakerLastRead timestamp
 */
@Serializable
data class WsConversationDto
    (
    @SerialName("_id")
    val id : String? = null,
    @SerialName("appMakerLastRead")
    val appMakerLastRead: Double? = null
) {
    // Empty companion object lets other files declare extensions callable as
    // WsConversationDto.name().
    companion object
}
