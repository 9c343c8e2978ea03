package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.WebViewActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The options dialog (AlertDialogs.showOptionsDialog): a title, a message, the terms the message
 * names (each opens its page) and up to two buttons. A button whose text is null or empty is
 * hidden; a click dismisses the dialog, then runs the builder's listener for that button.
 */
public class ConfirmDialog extends AlertDialog {
    public static int DEFAULT_VALUE = 0;

    public final OptionsDialogBuilder options;

    /** A term shown under the message: its text, the page it opens and that page's title. */
    public static final class TermItem {
        public final String term;
        public final String url;
        public final String title;

        public TermItem(String term, String url, String title) {
            this.term = term;
            this.url = url;
            this.title = title;
        }
    }

    /** What the dialog shows; AlertDialogs fills it field by field. */
    public static final class OptionsDialogBuilder {
        public final Context context;
        public String title;
        public String message;
        public ArrayList<TermItem> items;
        public String positiveButtonText;
        public String negativeButtonText;
        public View.OnClickListener positiveListener;
        public View.OnClickListener negativeListener;
        public boolean cancelable;
        public Function0<Unit> onConfirm;

        public OptionsDialogBuilder(Context context) {
            this.context = context;
        }
    }

    public ConfirmDialog(Context context, OptionsDialogBuilder builder) {
        super(context);
        this.options = builder;
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        setView(view);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(builder.title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(builder.message);
        LinearLayout termList = view.findViewById(R.id.term_list);
        if (builder.items != null) {
            for (TermItem item : builder.items) {
                TextView termView = new TextView(context);
                termView.setText(item.term);
                termView.setOnClickListener(v -> WebViewActivity.Launcher.INSTANCE.start(context, item.title, item.url));
                termList.addView(termView);
            }
        }
        bindButton(view.findViewById(R.id.btn_confirm), builder.positiveButtonText, builder.positiveListener);
        bindButton(view.findViewById(R.id.btn_cancel), builder.negativeButtonText, builder.negativeListener);
        setCancelable(builder.cancelable);
    }

    private void bindButton(Button button, String text, View.OnClickListener listener) {
        if (text == null || text.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
    }
}
