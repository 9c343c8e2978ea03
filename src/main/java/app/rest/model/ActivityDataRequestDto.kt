/*
 * Serializable body pairing an AuthorDto with an ActivityDataDto; neither field has a default, so
 * decoding fails when either key is missing.
 */
package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.ActivityDataRequestDto")
internal data class ActivityDataRequestDto(
    val author: AuthorDto,
    val activity: ActivityDataDto
)
