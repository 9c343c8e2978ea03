package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.AlertDialogs;

import com.galmetia.goshare.R;

/**
 * The app's message dialog: a title, a message and up to two buttons. A button whose text is null
 * or empty is hidden. The positive button dismisses, then calls callback.onConfirm; the negative
 * button calls callback.onCancel, then dismisses. The callback is read at click time, so it may be
 * set after the dialog is built; null means the buttons only dismiss.
 */
public class ChoiceDialog extends AlertDialog {
    public static int DEFAULT_VALUE = 0;

    public AlertDialogs.ActionCallback callback;

    public final TextView titleView;
    public final TextView messageView;
    public final Button positiveButton;
    public final Button negativeButton;

    public ChoiceDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.choice_dialog, null);
        setView(view);
        titleView = view.findViewById(R.id.choice_title);
        messageView = view.findViewById(R.id.choice_message);
        positiveButton = view.findViewById(R.id.choice_positive);
        negativeButton = view.findViewById(R.id.choice_negative);
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        });
        negativeButton.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
            dismiss();
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void setPositiveText(String text) {
        setButtonText(positiveButton, text);
    }

    public final void setNegativeText(String text) {
        setButtonText(negativeButton, text);
    }

    /** Rewrites the title of a dialog already on screen. */
    public final void updateTitle(String title) {
        setTitle(title);
    }

    public final void updatePositiveText(String text) {
        setPositiveText(text);
    }

    public final void updateNegativeText(String text) {
        setNegativeText(text);
    }

    private static void setButtonText(Button button, String text) {
        button.setText(text);
        button.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
