// Stand-in for zendesk.support.guide.ViewArticleActivity of the Zendesk Support SDK (not served by
// any registry): the article screen. builder().config() gives the configuration the help-center list
// hands on to it.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Intent;
import zendesk.configurations.Configuration;

public class ViewArticleActivity extends Activity {
    public static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.support.guide.ARTICLE_CONTACT_US_VISIBLE";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            final boolean visible = contactUsButtonVisible;
            return intent -> intent.putExtra(EXTRA_CONTACT_US_VISIBLE, visible);
        }
    }
}
