/*
 * Models an answer to a form field as a serializable sealed hierarchy with email, select and text
 * variants. kotlinx.serialization tells the variants apart by each subclass's SerialName, and each
 * subclass fixes the shared type string in its call to the base constructor.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.SendFieldResponseDto")
sealed class SendFieldResponseDto(@SerialName("sendFieldResponseType") val sendFieldResponseType: String) {

    @Serializable
    @SerialName("email")
    data class EmailDto(
        @SerialName("_id") val id: String,
        val name: String,
        val label: String,
        val email: String
    ): SendFieldResponseDto(sendFieldResponseType = "email")

    @Serializable
    @SerialName("select")
    data class SelectDto(
        @SerialName("_id") val id: String,
        val name: String,
        val label: String,
        val select: List<SendFieldSelectDto>
    ): SendFieldResponseDto(sendFieldResponseType = "select")

    @Serializable
    @SerialName("text")
    data class TextDto(
        @SerialName("_id") val id: String,
        val name: String,
        val label: String,
        val text: String
    ): SendFieldResponseDto(sendFieldResponseType = "text")

}
