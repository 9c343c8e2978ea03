// Stand-in for zendesk.guidekit.android.exception.ArticleNotFoundException of the Zendesk Guide kit
// (not served by any registry): no article with this id in this locale (HTTP 404).
package zendesk.guidekit.android.exception

class ArticleNotFoundException(val id: Long, val locale: String) :
    Exception("Article $id not found for locale $locale")
