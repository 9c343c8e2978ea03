package settings.model

import kotlinx.serialization.Serializable

/**
 * Data/Entity layer - DTO class to hold BaseUrl information
 */
@Serializable
data class BaseUrlDto(
    val android: String,
) {
    /**
     * Empty companion allows extensions on BaseUrlDto; the android key must be present.
     */
    companion object
}
