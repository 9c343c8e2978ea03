package app.editor;

import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.h1_2;

public final class ThreeDsWebViewClient extends WebViewClient {

    public final CreditCardFragment fragment;

    public ThreeDsWebViewClient(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both payment result URLs are kept out of the WebView; h1_2 is posted after 1000 ms. Other
     * URLs load normally.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.contains("mobility.example/payment/3ds-done") ||
                url.contains("mobility.example/payment/3ds-back")) {
            // continue after a short delay
            new Handler().postDelayed(new h1_2(this, 15), 1000L);

            return true;
        }
        return false;
    }
}
