/*
 * Shows a web page full screen. onViewCreated pads the view for the navigation bar, places the
 * back button below the status bar, attaches IntentSchemeWebViewClient with JavaScript and DOM
 * storage enabled, and loads url. On destroy, a set listener is cast to FloatingPanelFragment, its
 * dialogOpened flag is cleared, and its auto-scroll is rescheduled from currentPosition.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.galmetia.goshare.R;

import ui.ads.FloatingPanelFragment;

/**
 * Full-screen page that loads the "arg_url" argument. The back button pops the back stack of the activity's
 * fragment manager.
 */
public class WebViewFragment extends Fragment {
    public final View.OnClickListener backClickListener;

    public interface WebViewFragmentListener {
    }

    public final IntentSchemeWebViewClient webViewClient;
    public ImageButton backButton;
    public WebView webView;
    public String url = "";
    public WebViewFragmentListener listener;

    public WebViewFragment() {
        getContext();
        this.webViewClient = new IntentSchemeWebViewClient();
        // Built in the constructor, so it exists before any view; getActivity() is only read when
        // it is clicked.
        this.backClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_web_view, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebViewFragmentListener webViewFragmentListener = this.listener;
        if (webViewFragmentListener != null) {
            // The listener must be a FloatingPanelFragment; any other implementation throws
            // ClassCastException here.
            FloatingPanelFragment floatingPanelFragment = (FloatingPanelFragment) webViewFragmentListener;
            floatingPanelFragment.dialogOpened = false;
            floatingPanelFragment.scheduleAutoScroll(floatingPanelFragment.currentPosition);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Bottom padding equals the navigation bar height, so page content stays clear of that
        // bar.
        view.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight());
        ImageButton imageButton = view.findViewById(R.id.back_btn);
        this.backButton = imageButton;
        // The button's Y is its pivot plus the status bar height. For example, a pivot of 24 and a
        // status bar of 63 place it at 87.
        imageButton.setY(imageButton.getPivotY() + AppUtils.getStatusBarHeight());
        this.backButton.setOnClickListener(this.backClickListener);
        WebView webView2 = view.findViewById(R.id.webview);
        this.webView = webView2;
        webView2.setWebViewClient(this.webViewClient);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // The arguments stay, so a fragment that the system recreates loads the same page; without
        // any arguments the url field is "".
        if (getArguments() != null) {
            this.url = getArguments().getString("arg_url");
        }
        this.webView.loadUrl(this.url);
    }
}
