package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO class to hold a channel integration with its id and type
 */
@Serializable
data class ChannelIntegration(
    @SerialName("_id")
    val id: String? = null,
    val type: String,
) {
    /**
     * Empty companion allows extensions; type is required, while a missing _id decodes as null.
     */
    companion object
}
