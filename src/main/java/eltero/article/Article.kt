package eltero.article

/** A help-center article with its attachments, as the article screen shows it. */
data class Article(
    val id: Long,
    val locale: String,
    val title: String,
    val body: String,
    val htmlUrl: String,
    val attachments: List<ArticleAttachment>
)

data class ArticleAttachment(
    val id: Long,
    val size: Long,
    val fileName: String,
    val contentUrl: String,
    val contentType: String
)

/** The locale an article is asked for. */
data class ArticleRequest(val locale: String)
