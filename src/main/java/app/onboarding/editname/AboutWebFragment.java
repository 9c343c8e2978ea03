/*
 * Shows a title and a web page in a fragment. newInstance packs the title, URL and a top-padding
 * flag into arguments, and onViewCreated reads them back after inflating the layout. The WebView
 * gets JavaScript and DOM storage enabled and an IntentSchemeWebViewClient before the URL is
 * loaded, so every page load goes through that client.
 */
package app.onboarding.editname;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dialog2.IntentSchemeWebViewClient;
import app.util.AppUtils;

import com.galmetia.goshare.R;

public class AboutWebFragment extends Fragment {

    public WebView webView;
    public TextView titleView;
    public String url = "";

    public AboutWebFragment() {
        // Required empty public constructor
    }

    /**
     * The padding flag is stored only on API 30 and below. On newer versions the key is absent, so
     * onViewCreated reads its default of false.
     */
    public static AboutWebFragment newInstance(String title, String url, boolean addPaddingTop) {
        AboutWebFragment fragment = new AboutWebFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putString("arg_url", url);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            args.putBoolean("arg_add_paddingtop", addPaddingTop);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.about_fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.about_webview_main_title);
        webView = view.findViewById(R.id.about_webview);
        getContext();
        webView.setWebViewClient(new IntentSchemeWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        if (getArguments() != null) {
            String title = getArguments().getString("arg_title");
            titleView.setText(title);
            url = getArguments().getString("arg_url");
            if (getArguments().getBoolean("arg_add_paddingtop", false)) {
                // Pushes the content below the status bar by the height that
                // AppUtils.getStatusBarHeight reports.
                view.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
            }
        }

        // Runs whether or not arguments were set; without them the field's initial value is what
        // gets loaded.
        webView.loadUrl(url);
    }

}
