/*
 * Wraps exactly one ArticleDto in a serializable data class whose serial name is set explicitly
 * rather than taken from the class name.
 */
package eltero.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.eltero.android.internal.rest.model.ArticleResponseDto")
data class ArticleResponseDto(
    val article: ArticleDto
)
