package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Full-screen dialog that loads the "arg_url" argument in a WebView driven by `client` (the card
 * screen's 3-D Secure page: ThreeDsWebViewClient stops at the bank's result URLs). `owner` is the
 * screen that opened it.
 */
public class WebViewDialogFragment extends BaseFragment {

    /** A screen that opens this dialog for a payment step. */
    public interface PaymentListener {
    }

    public WebViewClient client;
    public PaymentListener owner;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (client != null) webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String url = getArguments() != null ? getArguments().getString("arg_url") : null;
        if (url != null) webView.loadUrl(url);
    }
}
