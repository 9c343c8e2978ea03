package app.faye

import app.rest.model.DirectionInfo
import app.rest.model.UserMergeDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without type or conversation; the JSON key "data" fills userMerge, while the
 * other fields default to null.
 */
@Serializable
data class WsFayeMessageDto(
    val type: String,
    val conversation: WsConversationDto,
    val message: DirectionInfo? = null,
    val activity: OverlayBuilder? = null,
    @SerialName("data")
    val userMerge: UserMergeDataDto? = null
){
    companion object
}
