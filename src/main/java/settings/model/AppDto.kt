package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data/Entity layer - DTO class to hold Application properties
 */
@Serializable
data class AppDto(
    @SerialName("_id")
    val id: String,
    val status: String,
    val name: String,
    val settings: AppSettingsDto
) {
    /**
     * Empty companion allows extension functions called as AppDto.something(); every field is
     * required.
     */
    companion object
}
