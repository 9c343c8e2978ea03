package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data/Entity layer - DTO class to hold Application Settings
 */
@Serializable
data class AppSettingsDto(
    @SerialName("multiConvoEnabled")
    val isMultiConvoEnabled: Boolean,
) {
    /**
     * Empty companion allows extensions on AppSettingsDto; the JSON key multiConvoEnabled is
     * required.
     */
    companion object
}
