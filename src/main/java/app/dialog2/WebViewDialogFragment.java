package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.galmetia.goshare.R;

/**
 * Full-screen page for a card's 3-D Secure check: loads the "arg_url" argument with the
 * WebViewClient the caller sets in client, which reports the outcome to owner. The back button
 * pops the activity's back stack.
 */
public class WebViewDialogFragment extends Fragment {

    /** The screen that opened the page and receives its outcome. */
    public interface PaymentListener {
    }

    public WebViewClient client;
    public PaymentListener owner;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        webView = view.findViewById(R.id.webview);
        if (client != null) {
            webView.setWebViewClient(client);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String url = getArguments() == null ? null : getArguments().getString("arg_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
