/*
 * Serializable reply models: an attachment list that may be absent, with the snake_case JSON keys
 * mapped to Kotlin names.
 */
package eltero.article.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of `articles/{article_id}/attachments/block.json`. */
@Serializable
data class ArticleAttachmentsResponseDto(
    @SerialName("article_attachments") val articleAttachments: List<ArticleAttachmentDto>? = null
)

/**
 * id and size are required; a missing file name, content URL or type decodes as null.
 */
@Serializable
data class ArticleAttachmentDto(
    val id: Long,
    val size: Long,
    @SerialName("file_name") val fileName: String? = null,
    @SerialName("content_url") val contentUrl: String? = null,
    @SerialName("content_type") val contentType: String? = null
)
