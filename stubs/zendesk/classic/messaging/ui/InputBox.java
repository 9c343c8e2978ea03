// Stand-in for zendesk.classic.messaging.ui.InputBox of the Zendesk classic Messaging SDK (not served
// by any registry): the message composer row. The app's helpers reach its parts under the SDK's
// field names: a = the composer background, b = the text field, g = the attachments click listener.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

public class InputBox extends FrameLayout {
    public final View a;
    public final EditText b;
    public View.OnClickListener g;

    public InputBox(Context context) {
        super(context);
        a = new FrameLayout(context);
        b = new EditText(context);
        ((FrameLayout) a).addView(b);
        addView(a);
    }
}
