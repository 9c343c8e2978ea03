/*
 * Serializable wrapper that holds a single required locale string.
 */
package app.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateAppUserLocaleDto(val locale: String)
