package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a postback: who pressed the button and which action it was.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.internal.rest.model.PostbackRequestDto")
internal data class PostbackRequestDto(
    val author: AuthorDto,
    val postback: PostbackDto
)
