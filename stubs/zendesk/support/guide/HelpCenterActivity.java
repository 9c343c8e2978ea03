// Stand-in for zendesk.support.guide.HelpCenterActivity of the Zendesk Support SDK (not served by any
// registry): the help-center article list. show() opens the screen with the builder's settings and
// the given configurations as intent extras.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import zendesk.configurations.Configuration;

public class HelpCenterActivity extends Activity {
    public static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.support.guide.CONTACT_US_VISIBLE";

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
