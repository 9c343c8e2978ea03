/*
 * Keeps articles in a concurrent map by id; a save replaces any article with the same id, and a
 * miss returns null.
 */
package eltero.data

import eltero.article.Article
import java.util.concurrent.ConcurrentHashMap

/** Articles loaded in this session, by id. */
internal class ArticleInMemoryDataSource {
    private val articles = ConcurrentHashMap<Long, Article>()

    fun getArticle(id: Long): Article? = articles[id]

    fun saveArticle(article: Article) {
        articles[article.id] = article
    }
}
