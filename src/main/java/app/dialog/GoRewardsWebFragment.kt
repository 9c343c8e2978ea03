/*
 * Shows a GoRewards web page in a WebView with its own title bar, back button and loading overlay.
 * newInstance packs the URL, an optional query string and the activation flag into arguments.
 * onViewCreated reads them once, then either POSTs the access token and query string for an
 * activated user or loads the URL directly and refetches the profile, reloading on success. Pages
 * can open links outside through the WebViewInterface bridge, and leaving restores the light
 * status bar, hides the keyboard and refetches the profile for users who were not activated.
 */
package app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewBindingBase
import app.dialog2.AlertDialogs
import app.dialog2.LegacyBaseFragment
import logging.Logger2
import app.otp.SignUpViewModel
import app.util.AppUtils
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Objects

class GoRewardsWebFragment() : LegacyBaseFragment() {
    lateinit var binding: WebViewBindingBase
    /**
     * Read from arguments in onViewCreated; it chooses between the POST and the plain load, and
     * whether onDestroyView refetches the profile.
     */
    private var activated = false
    private lateinit var viewModel: SignUpViewModel

    companion object Factory {
        val tag = GoRewardsWebFragment::class.simpleName
        fun newInstance(url: String, queryString: String?, activated: Boolean): GoRewardsWebFragment {
            val dialog = GoRewardsWebFragment()
            var args = Bundle()
            args.putBoolean("arg_activated", activated)
            args.putString("arg_url", url)
            args.putString("arg_query_string", queryString)
            dialog.setArguments(args)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gorewards_web, container, false, null)
        return binding.root
    }

    /** Leaves the page: the fragment is popped off the back stack. */
    fun close() {
        BackStackCallback(this).onConfirm()
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.progressLayout.visibility = View.VISIBLE
        } else {
            binding.progressLayout.visibility = View.GONE
        }
    }

    /**
     * The profile refetch uses viewModel, which is only set in onViewCreated, so this relies on
     * that having run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).setLightStatusBar()
        val view = requireActivity().currentFocus
        Objects.toString(view)
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        if (!activated) {
            viewModel.fetchProfile()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpViewModel::class.java)
        val navigationBarHeight: Int = AppUtils.getNavigationBarHeight()
        // Bottom padding keeps the page above the navigation bar; the title bar below also gets
        // the status bar height added to its top.
        view.setPadding(0, 0, 0, navigationBarHeight)
        setLoadingVisible(true)
        (requireActivity() as MainActivity).setDarkStatusBar()
        binding.backButton.setOnClickListener({ this.close() });

        val statusBarHeight: Int = AppUtils.getStatusBarHeight()
        binding.titleContainer.setPadding(
            binding.titleContainer.paddingLeft,
            binding.titleContainer.paddingTop + statusBarHeight,
            binding.titleContainer.paddingRight,
            binding.titleContainer.paddingBottom
        )

        val title: String = getString(R.string.galmetia_wallet)
        binding.titleText.setText(title)

        val webView: WebView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Each request from this WebView carries the default user agent with ;/IN_WEBVIEW
        // appended.
        webView.settings.userAgentString = webView.settings.userAgentString + ";/IN_WEBVIEW";
        // The loading overlay shown above is hidden when a page finishes or a resource fails to
        // load.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                tag
                setLoadingVisible(false)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                tag
                webView.url
                setLoadingVisible(false)
            }
        }
        // Page scripts reach JsBridge as window.WebViewInterface; it holds the context only
        // weakly, so it does not keep the activity alive.
        webView.addJavascriptInterface(
            JsBridge(WeakReference<Context?>(webView.context)),
            "WebViewInterface"
        )
        val arguments: Bundle? = getArguments()
        val url: String?
        val queryString: String?
        if (arguments != null) {
            activated = arguments.getBoolean("arg_activated", false)
            url = arguments.getString("arg_url", "")
            queryString = arguments.getString("arg_query_string", "")
            // Clearing makes the arguments single-use: a later onViewCreated on this instance
            // reads the defaults, false and empty strings.
            arguments.clear()
            if (activated) {
                // The access token is UTF-8 encoded, Base64-encoded without line breaks and then
                // URL-encoded, so a token ab is sent as Token=YWI%3D.
                var postData: String =
                    "Token=" + URLEncoder.encode(
                        Base64.encodeToString(
                            viewModel.tokenManager.getAccessToken().toByteArray(Charsets.UTF_8),
                            Base64.NO_WRAP
                        ), "UTF-8"
                    )
                // A null query string from newInstance reads back as the empty default, so it is
                // only added when non-empty.
                if (queryString!!.length > 0) {
                    postData += "&queryString=" + URLEncoder.encode(queryString, "UTF-8")
                }
                // postUrl sends postData as the form-encoded body of a POST request.
                binding.webView.postUrl(url!!, postData.toByteArray(Charsets.UTF_8)
                )
            } else {
                binding.webView.loadUrl(url)
                // Was the profile request inlined from the view model (IndexedCallback 13,
                // RentalMapper 8, CallbackWrapper 9, RentalErrorHandler 9): its result arrives on
                // emailResultView.
                viewModel.fetchProfile()

                // While the profile request is loading the overlay stays up; once it settles, data
                // reloads the URL and a missing result shows a retry dialog whose confirm pops
                // this fragment.
                viewModel.emailResultView.observe(getViewLifecycleOwner()) { resource ->
                    if (resource.isNotLoading()) {
                        if (resource.hasData()) {
                            binding.webView.loadUrl(url)
                        } else {
                            tag
                            AlertDialogs(requireActivity()).showTryAgainLaterDialog(
                                BackStackCallback(this))
                        }
                    } else {
                        tag
                        setLoadingVisible(true)
                    }
                }
            }
        }
    }

    /**
     * Exposed to page JavaScript; WebView calls its annotated methods on a background thread, not
     * the main thread.
     */
    class JsBridge(private val weakContext: WeakReference<Context?>) {

        @JavascriptInterface
        fun onOpenURL(url: String) {
            tag
            // An empty URL from the page is ignored.
            if (TextUtils.isEmpty(url)) {
                return
            }
            try {
                // The intent is limited to browsable handlers with no explicit component or
                // selector, and NEW_TASK lets it start from a context that is not an Activity. If
                // the context was collected nothing opens, and failures such as no matching app
                // are logged.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                weakContext.get()?.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                tag
                "launchUrl failed:" + url
                Logger2.logError(e)
            }
        }
    }
}
