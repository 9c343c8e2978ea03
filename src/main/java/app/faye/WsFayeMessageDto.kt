/*
 * Models one faye websocket payload: a required type and conversation, plus optional message,
 * activity and user-merge data, each null when absent.
 */
package app.faye

import app.rest.model.ActivityDataDto
import app.rest.model.MessageDto
import app.rest.model.UserMergeDataDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WsFayeMessageDto(
    val type: String,
    val conversation: WsConversationDto,
    val message: MessageDto? = null,
    val activity: ActivityDataDto? = null,
    @SerialName("data")
    val userMerge: UserMergeDataDTO? = null
){
    /**
     * The empty companion object lets extension functions be declared for it and called on the
     * type name.
     */
    companion object
}
