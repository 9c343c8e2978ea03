package app.helpcenter2

import wl.f_2
import wl.o_2
import wl.s_2
import wl.t_2

import eltero.article.ArticleAttachmentsDto
import eltero.article.ArticleResponseDto

internal interface HelpCenterApi {

	/**
	 * perPage is sent as a query value.
	 */
	@f_2("/api/v2/help_center/{locale}/articles/{article_id}/attachments/block.json")
	suspend fun getArticleAttachments(
		@s_2("locale") locale: String,
		@s_2("article_id") articleId: Long,
		@t_2("per_page") perPage: Int
	): ArticleAttachmentsDto

	@f_2("/api/v2/help_center/{locale}/articles/{article_id}.json")
	suspend fun getArticle(
		@s_2("locale") locale: String,
		@s_2("article_id") articleId: Long
	): ArticleResponseDto

	/**
	 * Parameter order differs from the other calls; both path values are bound by name, not
	 * position.
	 */
	@o_2("/api/v2/help_center/{locale}/articles/{article_id}/stats/view.json")
	suspend fun recordArticleView(
		@s_2("article_id") articleId: Long,
		@s_2("locale") locale: String,
		@t_2("origin") origin: String
	)
}
