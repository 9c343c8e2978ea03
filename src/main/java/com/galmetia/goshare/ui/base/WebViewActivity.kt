/*
 * Shows a titled screen containing a WebView. Callers start it through Launcher.start, which
 * stores the title and URL as extras. onCreate reads those extras back, with fallbacks when they
 * are absent.
 */
package com.galmetia.goshare.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galmetia.goshare.R

class WebViewActivity : AppCompatActivity() {

    object Launcher {
        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("key_title", title)
                    .putExtra("key_url", url)
            )
        }
    }

    /**
     * Finishes the activity. The View argument is not used.
     */
    fun onClickClose(v: View) {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val titleTxt = intent.getStringExtra("key_title") ?: ""
        // A missing title becomes an empty label, and a missing URL falls back to a fixed page.
        val url = intent.getStringExtra("key_url") ?: "https://www.google.com"

        findViewById<TextView>(R.id.tv_title).text = titleTxt
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // Setting a plain WebViewClient keeps page navigations inside this WebView instead of
            // handing them to an external browser.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }
}
