// Stand-in for zendesk.support.guide.ViewArticleActivity of the Zendesk Support SDK (not served by
// any registry): the article screen. builder().config() gives the configuration the help-center list
// hands on to it. The screen loads its article through the project's help-center copy
// (eltero.data.ElteRoRepository on app.helpcenter2.HelpCenterApi) from zendesk.core.Zendesk's host,
// shows its title and body, and records the view.
package zendesk.support.guide

import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.helpcenter2.HelpCenterApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import eltero.article.ArticleRequest
import eltero.data.ArticleInMemoryDataSource
import eltero.data.ElteRoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import zendesk.configurations.Configuration
import zendesk.core.Zendesk

class ViewArticleActivity : ComponentActivity() {
    lateinit var articleTitle: TextView
    lateinit var articleBody: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articleTitle = TextView(this)
        articleBody = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(articleTitle)
            addView(articleBody)
        })
        val api = Retrofit.Builder()
            .baseUrl(Zendesk.INSTANCE.zendeskUrl)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(HelpCenterApi::class.java)
        val repository = ElteRoRepository(api, Dispatchers.IO, ArticleInMemoryDataSource())
        val id = intent.getLongExtra(EXTRA_ARTICLE_ID, -1)
        val request = ArticleRequest(HelpCenterActivity.locale())
        lifecycleScope.launch {
            repository.getArticle(id, request).onSuccess { article ->
                articleTitle.text = article.title
                // The body is shown as compact text in a TextView, unlike the SDK's screen, which
                // renders the article in a web view.
                articleBody.text = Html.fromHtml(article.body, Html.FROM_HTML_MODE_COMPACT)
                repository.sendArticleStatsView(id, request)
            }.onFailure { articleBody.text = it.toString() }
        }
    }

    class Builder {
        private var contactUsButtonVisible = true

        fun withContactUsButtonVisible(visible: Boolean): Builder {
            contactUsButtonVisible = visible
            return this
        }

        /**
         * The contact-us flag written here is never read by this stub's article screen, which has
         * no such button, unlike the SDK's, where it shows or hides one.
         */
        fun config(): Configuration {
            val visible = contactUsButtonVisible
            return Configuration { intent -> intent.putExtra(EXTRA_CONTACT_US_VISIBLE, visible) }
        }
    }

    companion object {
        const val EXTRA_CONTACT_US_VISIBLE = "zendesk.support.guide.ARTICLE_CONTACT_US_VISIBLE"
        const val EXTRA_ARTICLE_ID = "zendesk.support.guide.ARTICLE_ID"

        @JvmStatic
        fun builder() = Builder()
    }
}
