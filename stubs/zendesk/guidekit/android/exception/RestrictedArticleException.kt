// Stand-in for zendesk.guidekit.android.exception.RestrictedArticleException of the Zendesk Guide kit
// (not served by any registry): the article needs a signed-in user (HTTP 401).
package zendesk.guidekit.android.exception

class RestrictedArticleException(val id: Long, val locale: String) :
    Exception("Article $id in locale $locale is restricted")
