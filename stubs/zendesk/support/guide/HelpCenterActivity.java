// Stand-in for zendesk.support.guide.HelpCenterActivity of the Zendesk Support SDK (not served by any
// registry): the help-center article list. show() opens the screen with the builder's settings and
// the given configurations as intent extras; the screen lists the articles of the help center at
// zendesk.core.Zendesk's host in Support's locale, and a tapped one opens in ViewArticleActivity.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class HelpCenterActivity extends Activity {
    public static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.support.guide.CONTACT_US_VISIBLE";

    /** The listed articles' ids and titles, in the help center's order. */
    public final List<Long> articleIds = new ArrayList<>();
    public ArrayAdapter<String> titles;
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list = new ListView(this);
        list.setAdapter(titles);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(getIntent())
                .setClass(this, ViewArticleActivity.class)
                .putExtra(ViewArticleActivity.EXTRA_ARTICLE_ID, articleIds.get(position))));
        setContentView(list);
        Request request = new Request.Builder()
                .url(Zendesk.INSTANCE.getZendeskUrl() + "api/v2/help_center/" + locale() + "/articles.json").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) return;
                    JSONArray articles = new JSONObject(answer.body().string()).getJSONArray("articles");
                    runOnUiThread(() -> show(articles));
                } catch (JSONException e) {
                    // not a help center's answer: nothing is listed
                }
            }
        });
    }

    private void show(JSONArray articles) {
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.optJSONObject(i);
            articleIds.add(article.optLong("id"));
            titles.add(article.optString("title"));
        }
    }

    /** The help center's locale: Support's override, else the device's. */
    static String locale() {
        Locale locale = Support.INSTANCE.getHelpCenterLocaleOverride();
        return (locale != null ? locale.toString() : Locale.getDefault().toLanguageTag()).toLowerCase(Locale.ROOT);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible);
            for (Configuration configuration : configurations) configuration.writeTo(intent);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
