/*
 * Drives ElteRoRepository with a fake HelpCenterApi and Dispatchers.Unconfined, so its suspend
 * calls run straight inside runBlocking. The fake's status decides whether getArticle throws or
 * returns a fixed article, and its call counter shows whether the repository went to the api or
 * answered from its in-memory data source. Each repository gets a fresh ArticleInMemoryDataSource,
 * so the two halves of the test share no cached article.
 */
package eltero.data

import app.helpcenter2.HelpCenterApi
import eltero.article.ArticleDto
import eltero.article.ArticleRequest
import eltero.article.ArticleResponseDto
import eltero.article.dto.ArticleAttachmentsResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import zendesk.guidekit.android.exception.ArticleNotFoundException

/** Help-center article fetch: a 404 becomes ArticleNotFoundException; a loaded article is reused per locale. */
@RunWith(RobolectricTestRunner::class)
// MainApplication is not in the build yet; a plain Application hosts the test.
@Config(application = android.app.Application::class)
class ElteRoRepositoryTest {
    /**
     * articleCalls counts only getArticle and rises before the status check, so failing calls are
     * counted too.
     */
    private class FakeApi(private val status: Int) : HelpCenterApi {
        var articleCalls = 0

        override suspend fun getArticleAttachments(locale: String, articleId: Long, perPage: Int) =
            ArticleAttachmentsResponseDto(null)

        override suspend fun getArticle(locale: String, articleId: Long): ArticleResponseDto {
            articleCalls++
            if (status != 200) throw HttpException(Response.error<Any>(status, "".toResponseBody(null)))
            return ArticleResponseDto(ArticleDto(articleId, locale, "Unlocking", "<p>Scan the code</p>", "https://help/a/$articleId"))
        }

        override suspend fun recordArticleView(articleId: Long, locale: String, origin: String) {}
    }

    @Test
    fun missingArticleFailsWithNotFoundAndLoadedArticleIsCachedPerLocale() = runBlocking {
        val missing = ElteRoRepository(FakeApi(404), Dispatchers.Unconfined, ArticleInMemoryDataSource())
            .getArticle(7L, ArticleRequest("zh-tw"))
        val error = missing.exceptionOrNull()
        assertTrue(error is ArticleNotFoundException)
        // The exception carries the requested article id.
        assertEquals(7L, (error as ArticleNotFoundException).id)

        val api = FakeApi(200)
        val repository = ElteRoRepository(api, Dispatchers.Unconfined, ArticleInMemoryDataSource())
        val article = repository.getArticle(9L, ArticleRequest("zh-tw")).getOrThrow()
        assertEquals("Unlocking", article.title)
        // The fake answers the attachments with null, yet the article comes back with an empty
        // list.
        assertTrue(article.attachments.isEmpty())
        repository.getArticle(9L, ArticleRequest("zh-tw"))
        // The second request with the same id and locale is served without a new api call.
        assertEquals(1, api.articleCalls)
        repository.getArticle(9L, ArticleRequest("en-us"))
        // A different locale for the same id reaches the api again, so cached articles are kept
        // per locale.
        assertEquals(2, api.articleCalls)
    }
}
