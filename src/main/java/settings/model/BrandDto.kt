/*
 * Holds a brand record decoded with kotlinx.serialization, mapping snake_case keys to camelCase
 * properties; only the id key must appear, possibly null, and every other absent field defaults to
 * null.
 */
package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data/Entity layer - DTO class to hold brand information
 */
@Serializable
data class BrandDto(
    val id: Long?,
    @SerialName("account_id")
    val accountId: Long? = null,
    val name: String? = null,
    val active: Boolean? = null,
    @SerialName("deleted_at")
    val deletedAt: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("route_id")
    val routeId: Long? = null,
    @SerialName("signature_template")
    val signatureTemplate: String? = null
) {

    /**
     * The empty companion lets other code declare extensions on BrandDto.Companion, called through
     * the class name.
     */
    companion object
}
