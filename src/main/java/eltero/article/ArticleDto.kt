package eltero.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The article as the Help Center REST API returns it inside [ArticleResponseDto]. */
@Serializable
data class ArticleDto(
    val id: Long,
    val locale: String,
    val title: String,
    val body: String,
    @SerialName("html_url") val htmlUrl: String
)
