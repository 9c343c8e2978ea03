// Stand-in for zendesk.classic.messaging.ui.StackedResponseOptionsView of the Zendesk classic messaging SDK (no registry
// serves it): a list of response options shown through the app's ResponseOptionsAdapter.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.widget.FrameLayout;

import app.messaging.ResponseOptionsAdapter;

public class StackedResponseOptionsView extends FrameLayout {
    public final ResponseOptionsAdapter adapter = new ResponseOptionsAdapter();

    public StackedResponseOptionsView(Context context) {
        super(context);
    }
}
