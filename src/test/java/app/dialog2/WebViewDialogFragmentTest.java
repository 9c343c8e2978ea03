package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The card's 3-D Secure page: the caller's client drives the page loaded from arg_url. */
@RunWith(RobolectricTestRunner.class)
// MainApplication is not in the build yet (see README); until it is, a plain Application hosts the test.
@Config(application = android.app.Application.class)
public class WebViewDialogFragmentTest {

    @Test
    public void loadsTheRedirectWithTheCallersClient() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewDialogFragment page = new WebViewDialogFragment();
        WebViewClient client = new WebViewClient();
        page.client = client;
        Bundle arguments = new Bundle();
        arguments.putString("arg_url", "http://127.0.0.1:8089/3ds/redirect");
        page.setArguments(arguments);

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "3ds").commitNow();

        assertEquals("http://127.0.0.1:8089/3ds/redirect", Shadows.shadowOf(page.webView).getLastLoadedUrl());
        assertSame(client, Shadows.shadowOf(page.webView).getWebViewClient());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
    }
}
