/*
 * Serializable pagination flag; hasMore falls back to false when the field is missing.
 */
package app.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationsPaginationDto(val hasMore: Boolean = false)
