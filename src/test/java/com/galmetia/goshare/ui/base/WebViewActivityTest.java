package com.galmetia.goshare.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galmetia.goshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The resource pipeline end to end: the activity inflates its layout from the packed resources. */
@RunWith(RobolectricTestRunner.class)
// MainApplication is not in the build yet (see README); until it is, a plain Application hosts the test.
@Config(application = android.app.Application.class)
public class WebViewActivityTest {

    @Test
    public void showsTitleAndLoadsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("key_title", "Guide")
                .putExtra("key_url", "http://127.0.0.1/guide");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("Guide", title.getText().toString());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/guide", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        ((android.view.ViewGroup) title.getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
