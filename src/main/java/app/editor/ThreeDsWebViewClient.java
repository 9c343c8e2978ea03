package app.editor;

import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.dialog2.WebViewDialogFragment;

public final class ThreeDsWebViewClient extends WebViewClient {

    public final CreditCardFragment fragment;

    public ThreeDsWebViewClient(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both payment result URLs are kept out of the WebView; after 1000 ms the 3-D Secure page is
     * closed and the card is fetched again to learn whether the bank bound it. Other URLs load
     * normally.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.contains("mobility.example/payment/3ds-done") ||
                url.contains("mobility.example/payment/3ds-back")) {
            // continue after a short delay
            new Handler().postDelayed(() -> {
                if (fragment.getActivity() == null) return;
                for (Fragment shown : fragment.getActivity().getSupportFragmentManager().getFragments()) {
                    if (shown instanceof WebViewDialogFragment) ((WebViewDialogFragment) shown).dismissAllowingStateLoss();
                }
                fragment.viewModel.verifyCreditCard();
            }, 1000L);

            return true;
        }
        return false;
    }
}
