/*
 * Declares Retrofit suspend calls to the help-center REST API that fetch an article and its block
 * attachments and record an article view, with locale and article id filling the URL path.
 */
package app.helpcenter2

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import eltero.article.dto.ArticleAttachmentsResponseDto
import eltero.article.ArticleResponseDto

internal interface HelpCenterApi {

	/**
	 * perPage limits how many attachments one response page holds.
	 */
	@GET("/api/v2/help_center/{locale}/articles/{article_id}/attachments/block.json")
	suspend fun getArticleAttachments(
		@Path("locale") locale: String,
		@Path("article_id") articleId: Long,
		@Query("per_page") perPage: Int
	): ArticleAttachmentsResponseDto

	@GET("/api/v2/help_center/{locale}/articles/{article_id}.json")
	suspend fun getArticle(
		@Path("locale") locale: String,
		@Path("article_id") articleId: Long
	): ArticleResponseDto

	/**
	 * Takes articleId before locale, unlike the other calls, and returns no body.
	 */
	@POST("/api/v2/help_center/{locale}/articles/{article_id}/stats/view.json")
	suspend fun recordArticleView(
		@Path("article_id") articleId: Long,
		@Path("locale") locale: String,
		@Query("origin") origin: String
	)
}
