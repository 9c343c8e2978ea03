/*
 * Loads a help-center article together with its attachments, answering from
 * ArticleInMemoryDataSource when a copy for the same locale is cached. Otherwise it fetches the
 * article and its attachments concurrently, maps them on the IO dispatcher and caches the result.
 * Errors come back as a Result failure instead of being thrown. A separate call records a view of
 * an article.
 */
package eltero.data

import app.helpcenter2.HelpCenterApi
import eltero.article.Article
import eltero.article.ArticleAttachment
import eltero.article.ArticleRequest
import eltero.article.dto.ArticleAttachmentsResponseDto
import eltero.article.ArticleResponseDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import zendesk.guidekit.android.exception.ArticleNotFoundException
import zendesk.guidekit.android.exception.RestrictedArticleException

internal class ElteRoRepository(
    private val helpCenterApi: HelpCenterApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val articleInMemoryDataSource: ArticleInMemoryDataSource,
) {
    suspend fun getArticle(id: Long, request: ArticleRequest): Result<Article> {
        // A supervisor scope, so a failed request reaches the catch below through await instead of
        // failing the whole scope.
        return supervisorScope {
            // A cached article is only reused when it was loaded for the requested locale.
            val cached = articleInMemoryDataSource.getArticle(id)
            if (cached != null && request.locale == cached.locale) {
                return@supervisorScope Result.success(cached)
            }
            // Both requests start before either is awaited, so they run at the same time. If the
            // article request fails, the scope still waits for the attachments request to finish
            // before it returns.
            val articleDeferred = async { helpCenterApi.getArticle(request.locale, id) }
            val attachmentsDeferred =
                async { helpCenterApi.getArticleAttachments(request.locale, id, 100) }
            try {
                val articleResponse = articleDeferred.await()
                val attachments = attachmentsDeferred.await()
                // Mapping runs on the injected IO dispatcher, not on the caller's dispatcher.
                val article = withContext(ioDispatcher) {
                    mapToArticle(articleResponse, attachments)
                }
                // The article is cached only after both responses have arrived and been mapped.
                articleInMemoryDataSource.saveArticle(article)
                Result.success(article)
            } catch (httpExceptions: HttpException) {
                // For example, a 404 becomes ArticleNotFoundException and a 401 becomes
                // RestrictedArticleException. A 500 is returned as the HttpException itself.
                when (httpExceptions.code()) {
                    404 -> Result.failure(ArticleNotFoundException(id, request.locale))
                    401 -> Result.failure(RestrictedArticleException(id, request.locale))
                    else -> Result.failure(httpExceptions)
                }
            } catch (exceptions: Exception) {
                Result.failure(exceptions)
            }
        }
    }

    suspend fun sendArticleStatsView(id: Long, request: ArticleRequest): Result<Unit> {
        // Any failure is returned as a Result failure, so a view that could not be recorded never
        // throws to the caller.
        return try {
            helpCenterApi.recordArticleView(articleId = id, locale = request.locale, origin = "mobile_sdk")
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun mapToArticle(
        response: ArticleResponseDto,
        attachments: ArticleAttachmentsResponseDto,
    ): Article {
        // A null attachment list becomes an empty list, and null text fields become empty strings.
        val articleAttachments =
            attachments.articleAttachments?.map { dto ->
                ArticleAttachment(
                    dto.id,
                    dto.size,
                    dto.fileName ?: "",
                    dto.contentUrl ?: "",
                    dto.contentType ?: ""
                )
            } ?: emptyList()
        // Inside run, id and locale are the response article's own fields, not the parameters of
        // getArticle.
        return response.article.run {
            Article(id, locale, title, body, htmlUrl, articleAttachments)
        }
    }
}
