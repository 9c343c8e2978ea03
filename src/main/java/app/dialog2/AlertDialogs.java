/*
 * Builds and shows the app's modal dialogs. The instance methods read string resources through the
 * stored Context and pass them to showDialog, which hands them to the static showMessageDialog;
 * that method configures a ChoiceDialog, shows it and makes its window background transparent. The
 * other static builders inflate their own layouts into an AlertDialog, hide each button whose
 * label is null or empty, attach listener objects built from the dialog and the callback to the
 * remaining buttons, and then show the dialog. The static currentDialog field is shared by every
 * caller of showNetworkErrorDialog. showOptionsDialog instead fills a ConfirmDialog builder with a
 * list of options.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.editor.OptionsCallback;
import app.ui.widget.ChoiceDialog;
import app.ui.widget.ConfirmDialog;
import app.ui.widget.OptionsNegativeListener;
import app.ui.widget.OptionsPositiveListener;

import com.galmetia.goshare.R;


import java.util.ArrayList;

/**
 * The instance methods use the stored context for getString and as the dialog's context, while the
 * static builders take their Context as a parameter, so they can run without an instance.
 */
public final class AlertDialogs {
    /**
     * Used both to resolve string resources and as the Context given to showMessageDialog, so it
     * must be able to host a dialog.
     */
    public final Context context;

    /**
     * The methods here only store this on a ChoiceDialog or pass it to listener objects; none of
     * them calls it directly, and several callers pass null.
     */
    public interface ActionCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * Used only by showThreeButtonDialog, which passes it to the listeners of its three buttons.
     */
    public interface ThreeButtonCallback {
        void onPositiveClick();
        void onNegativeClick();
        void onNeutralClick();
    }


    public AlertDialogs(Context context) {
        this.context = context;
    }

    /**
     * Shows the camera prompt as a cancelable dialog with callback on its buttons, then adds a
     * cancel listener built from dismissListener. Cancelling, for example with Back, is routed
     * separately from the button callback. The body string differs from the one in
     * showCameraPermissionDialog.
     */
    public final void showCameraPermissionDialogWithDismiss(ActionCallback callback, DismissListener dismissListener) {
        String title = context.getString(R.string.dialog_title_permission_access);
        String message = context.getString(R.string.dialog_body_enable_camera_access);
        String positiveText = context.getString(R.string.dialog_button_go_to_settings);
        String negativeText = context.getString(R.string.dialog_button_no_thanks);
        
        ChoiceDialog dialog = showMessageDialog(context, title, message, positiveText, negativeText, true, callback);
        // This runs after showMessageDialog has already called show(); it still takes effect for
        // any cancel that happens later.
        dialog.setOnCancelListener(new CancelCallbackListener(dismissListener));
    }

    /**
     * Static, so it is shared across all AlertDialogs instances and contexts; it stays null until
     * the first showNetworkErrorDialog call.
     */
    public static ChoiceDialog currentDialog;

    /**
     * Creates a dialog only when none exists yet or the last one is no longer showing, and
     * otherwise returns the one on screen. For example, the first call creates A; a second call
     * while A is visible returns A; after A closes, a third call creates B and stores it.
     */
    public static AlertDialog showNetworkErrorDialog(Context mContext) {
        if (currentDialog == null || !currentDialog.isShowing()) {
            // The dialog is cancelable and has only an OK label; null is passed for the negative
            // label and for the callback.
            currentDialog = showMessageDialog(mContext, mContext.getString(R.string.general_title_oops), mContext.getString(R.string.error_dialog_body_check_network_status),
                    mContext.getString(R.string.general_button_ok),
                    null,
                    true,
                    null);
        }
        return currentDialog;
    }

    /**
     * The returned dialog is discarded, so callers cannot close it or attach listeners to it.
     */
    public final void showBusinessAccountExpiredDialog() {
        showSingleButtonDialog(
            context.getString(R.string.general_title_oops),
            context.getString(R.string.error_msg_business_account_expired),
            context.getString(R.string.general_button_ok),
            null
        );
    }



    /**
     * errorMessage becomes the body exactly as given, under the generic title and an OK label with
     * no callback.
     */
    public final ChoiceDialog showErrorDialog(String errorMessage) {
        return showSingleButtonDialog(
            context.getString(R.string.general_title_oops), 
            errorMessage, 
            context.getString(R.string.general_button_ok), 
            null
        );
    }

    /**
     * The single path the instance methods use; it always makes the dialog cancelable and always
     * uses the stored context.
     */
    public final ChoiceDialog showDialog(String title, String body, String positiveBtn, String negativeBtn, ActionCallback callback) {
        return showMessageDialog(context, title, body, positiveBtn, negativeBtn, true, callback);
    }

    /**
     * Steps run in this order: cancelability, title, body, both labels, callback, show, and
     * finally the window background. ColorDrawable(0) is fully transparent ARGB, so only the
     * dialog's own layout is drawn.
     */
    public static ChoiceDialog showMessageDialog(Context context, String title, String body, String positiveBtn, String negativeBtn,
                                                  boolean isCancelable, ActionCallback callback) {
        ChoiceDialog dialog = new ChoiceDialog(context);
        dialog.setCancelable(isCancelable);
        dialog.setTitle(title);
        // If ChoiceDialog exposes no message view, the body is silently dropped and the dialog
        // still shows.
        if (dialog.messageView != null) dialog.messageView.setText(body);
        dialog.setPositiveText(positiveBtn);
        dialog.setNegativeText(negativeBtn);
        // Assigned straight to the dialog's field, so a null callback is passed through unchanged.
        dialog.callback = callback;
        dialog.show();
        // Null-checked, so a dialog without a window keeps its default background instead of
        // failing.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }



    /**
     * Returns the dialog, unlike showStoragePermissionDialog, so the caller can keep or dismiss
     * it.
     */
    public final ChoiceDialog showCameraPermissionDialog(ActionCallback callback) {
        return showDialog(
            context.getString(R.string.dialog_title_permission_access),
            context.getString(R.string.dialog_body_enable_camera_access_doc),
            context.getString(R.string.dialog_button_go_to_settings),
            context.getString(R.string.dialog_button_no_thanks),
            callback
        );
    }

    public final void showStoragePermissionDialog(ActionCallback callback) {
        showDialog(
            context.getString(R.string.dialog_title_permission_access),
            context.getString(R.string.dialog_body_enable_storage_access),
            context.getString(R.string.dialog_button_go_to_settings),
            context.getString(R.string.dialog_button_no_thanks),
            callback
        );
    }

    public final ChoiceDialog showVerificationSentDialog(String email) {
        return showSingleButtonDialog(
            context.getString(R.string.dialog_title_email_verification_sent),
            context.getString(R.string.dialog_body_sent_verification_email, email),
            context.getString(R.string.general_button_ok),
            null
        );
    }

    /**
     * A null negative label is the only difference from showDialog.
     */
    public final ChoiceDialog showSingleButtonDialog(String title, String body, String confirmBtn, ActionCallback callback) {
        return showDialog(title, body, confirmBtn, null, callback);
    }

    /**
     * The positive label is the login text and the negative label is cancel, both routed to
     * callback.
     */
    public final void showReserveForFreeDialog(ActionCallback callback) {
        showDialog(
            context.getString(R.string.general_title_reminder),
            context.getString(R.string.action_sheet_body_reserve_for_free), 
            context.getString(R.string.general_button_login), 
            context.getString(R.string.general_button_cancel), 
            callback
        );
    }

    /**
     * Inflates the result layout into a new AlertDialog. On success the layout's own image is
     * kept; on failure it is replaced with the failure drawable. There is no title or message to
     * set.
     */
    public final void showPassPurchaseResultDialog(boolean isSuccess) {
        final AlertDialog dialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog = alertDialogBuilder.create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.pass_purchase_result_dialog, null);
        // The view is set before show(), so the inflated layout is the content shown.
        dialog.setView(dialogView);
        
        if (!isSuccess) {
            ((ImageView) dialogView.findViewById(R.id.dialog_image)).setImageResource(R.drawable.failure);
        }

        Button confirmButton = dialogView.findViewById(R.id.btn_confirm);

        dialog.setCancelable(true);
        // No callback: the confirm button only dismisses.
        confirmButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // The transparent background is applied after show(), as in every builder here except
        // showOptionsDialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Single OK button whose press is routed to callback.
     */
    public final void showReturnScooterExpiredDialog(ActionCallback callback) {
        showSingleButtonDialog(
            context.getString(R.string.general_title_reminder),
            context.getString(R.string.return_scooter_error_upload_expired),
            context.getString(R.string.general_button_ok),
            callback
        );
    }

    public final void showTryAgainLaterDialog(ActionCallback callback) {
        showSingleButtonDialog(
            context.getString(R.string.general_title_oops),
            context.getString(R.string.error_dialog_body_try_again_later), 
            context.getString(R.string.general_button_ok), 
            callback
        );
    }

    public final void showCouponErrorDialog(ActionCallback callback) {
        showSingleButtonDialog(
            context.getString(R.string.general_title_oops),
            context.getString(R.string.error_caption_coupon_try_again_later),
            context.getString(R.string.general_button_ok),
            callback
        );
    }

    /**
     * Each of the three buttons appears only when its label is non-null and non-empty; otherwise
     * it is GONE. For example, ("T", "M", "Yes", null, "Later", cb) leaves btn_confirm and
     * btn_neutral visible and hides btn_cancel. The title keeps the layout's text when it is null
     * or empty, and the dialog is returned to the caller.
     */
    public final AlertDialog showThreeButtonDialog(String dialogTitle, String dialogMessage, String positiveButtonText, 
                                      String negativeButtonText, String neutralButtonText, ThreeButtonCallback callback) {
        final AlertDialog dialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog = alertDialogBuilder.create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_three_button_alert_dialog, null);
        dialog.setView(dialogView);

        TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        Button dismissBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.btn_confirm);
        Button neutralBtn = (Button) dialogView.findViewById(R.id.btn_neutral);

        if (dialogTitle != null && !dialogTitle.isEmpty()) {
            titleView.setText(dialogTitle);
        }

        // Set unconditionally, unlike the title, so a null message clears the layout's text.
        messageView.setText(dialogMessage);

        dialog.setCancelable(true);

        if (positiveButtonText != null && !positiveButtonText.isEmpty()) {
            confirmBtn.setText(positiveButtonText);
            // Each visible button gets its own listener object built from the same dialog and
            // callback.
            confirmBtn.setOnClickListener(new DismissAndConfirmListener(dialog, callback));
        } else {
            confirmBtn.setVisibility(View.GONE);
        }

        if (negativeButtonText != null && !negativeButtonText.isEmpty()) {
            dismissBtn.setText(negativeButtonText);
            dismissBtn.setOnClickListener(new DismissAndNegativeListener(dialog, callback));
        } else {
            dismissBtn.setVisibility(View.GONE);
        }

        if (neutralButtonText != null && !neutralButtonText.isEmpty()) {
            neutralBtn.setText(neutralButtonText);
            neutralBtn.setOnClickListener(new DismissAndCancelListener(dialog, callback));
        } else {
            neutralBtn.setVisibility(View.GONE);
        }

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Shows an image and message with at most one text button. resId 0 keeps the layout's image,
     * because 0 is never a valid resource id. btn_confirm is always hidden, and the back button is
     * always wired.
     */
    public static AlertDialog showImageAlertDialog(Context context, int resId, String msg,
                                                    String negativeBtnLabel, ActionCallback callback) {
        final AlertDialog dialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog = alertDialogBuilder.create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_image_alert_dialog, null);
        dialog.setView(dialogView);

        ImageView image = (ImageView) dialogView.findViewById(R.id.dialog_image);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        Button dismissBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.btn_confirm);
        ImageButton backBtn = (ImageButton) dialogView.findViewById(R.id.back_btn);

        if (resId != 0) {
            image.setImageResource(resId);
        }

        messageView.setText(msg);

        dialog.setCancelable(true);

        // Hidden unconditionally; this dialog has no positive action.
        confirmBtn.setVisibility(View.GONE);

        if (negativeBtnLabel != null && !negativeBtnLabel.isEmpty()) {
            dismissBtn.setText(negativeBtnLabel);
            dismissBtn.setOnClickListener(new DismissAndDeclineListener(dialog, callback));
        } else {
            dismissBtn.setVisibility(View.GONE);
        }

        // This listener gets only the dialog and no callback, so the callback hears nothing from
        // the back button.
        backBtn.setOnClickListener(new DismissOnlyListener(dialog));

        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }

    /**
     * Unlike the other builders it returns nothing. A null bitmap falls back to the bundled
     * linepay_popup drawable, and each of the two buttons is shown only when its label is
     * non-empty.
     */
    public static void showLinePayDialog(Context context, Bitmap image, String msg,
                                                   String positiveBtnLabel, String negativeBtnLabel, ActionCallback listener) {
        final AlertDialog dialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog = alertDialogBuilder.create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_linepay_alert_dialog, null);
        dialog.setView(dialogView);

        ImageView imageView = (ImageView) dialogView.findViewById(R.id.dialog_image);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        Button dismissBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.btn_confirm);

        if (image != null) {
            imageView.setImageBitmap(image);
        }else{
            imageView.setImageResource(R.drawable.linepay_popup);
        }

        messageView.setText(msg);

        dialog.setCancelable(true);

        if (positiveBtnLabel != null && !positiveBtnLabel.isEmpty()) {
            confirmBtn.setText(positiveBtnLabel);
            confirmBtn.setOnClickListener(new DismissAndAcceptListener(dialog, listener));
        } else {
            confirmBtn.setVisibility(View.GONE);
        }

        if (negativeBtnLabel != null && !negativeBtnLabel.isEmpty()) {
            dismissBtn.setText(negativeBtnLabel);
            dismissBtn.setOnClickListener(new DismissAndNeutralListener(dialog, listener));
        } else {
            dismissBtn.setVisibility(View.GONE);
        }

        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Like showImageAlertDialog, but it adds an optional title and an optional confirm button. The
     * confirm, cancel and back listeners each take a 0 argument, and the dialog is returned.
     */
    public static AlertDialog showShortImageDialog(Context context, int resId, String title, String msg,
                                                String positiveBtnLabel, String negativeBtnLabel, ActionCallback callback) {
        final AlertDialog dialog;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        dialog = alertDialogBuilder.create();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_short_image_alert_dialog, null);
        dialog.setView(dialogView);

        ImageView image = (ImageView) dialogView.findViewById(R.id.dialog_image);
        TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        Button dismissBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.btn_confirm);
        ImageButton backBtn = (ImageButton) dialogView.findViewById(R.id.back_btn);

        if (resId != 0) {
            image.setImageResource(resId);
        }

        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
        }

        messageView.setText(msg);

        dialog.setCancelable(true);

        if (positiveBtnLabel != null && !positiveBtnLabel.isEmpty()) {
            confirmBtn.setText(positiveBtnLabel);
            confirmBtn.setOnClickListener(new DialogButtonListener(dialog, callback, 0));
        } else {
            confirmBtn.setVisibility(View.GONE);
        }

        if (negativeBtnLabel != null && !negativeBtnLabel.isEmpty()) {
            dismissBtn.setText(negativeBtnLabel);
            dismissBtn.setOnClickListener(new DialogActionListener(0, dialog, callback));
        } else {
            dismissBtn.setVisibility(View.GONE);
        }

        backBtn.setOnClickListener(new DismissClickListener(dialog, 0));

        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }

    /**
     * cancelable is unboxed on the next line, so passing null throws NullPointerException before
     * anything is built. options is a raw ArrayList handed to the builder unchanged.
     */
    public static ConfirmDialog showOptionsDialog(Context context, String strTitle, String strMessage, String strPositiveBtn,
                                           String strNegativeBtn, ArrayList options, OptionsCallback cb, Boolean cancelable) {
        boolean isCancelable = cancelable;
        final ConfirmDialog dialog;

        ConfirmDialog.OptionsDialogBuilder dialogBuilder = new ConfirmDialog.OptionsDialogBuilder(context);
        dialogBuilder.title = strTitle;
        dialogBuilder.message = strMessage;
        dialogBuilder.items = options;
        dialogBuilder.positiveButtonText = strPositiveBtn;
        dialogBuilder.negativeButtonText = strNegativeBtn;
        // Both listeners wrap the same OptionsCallback, so positive and negative presses reach one
        // object.
        dialogBuilder.positiveListener = new OptionsPositiveListener(cb);
        dialogBuilder.negativeListener = new OptionsNegativeListener(cb);
        // The flag reaches the builder and, a few lines below, the dialog itself.
        dialogBuilder.cancelable = isCancelable;

        // The dialog is built from the builder's fields, so all of them must be filled before this
        // line.
        dialog = new ConfirmDialog(context, dialogBuilder);

        // Here the background is set before show(), the reverse of the other builders.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(isCancelable);
        dialog.show();

        return dialog;
    }

    /**
     * Reached through the cancel listener in showCameraPermissionDialogWithDismiss; no method here
     * calls onDismiss directly.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * The notice shown when start-up data could not be reached (an I/O failure while signed in and
     * not renting): the network-error dialog, kept to one on screen.
     */
    public static AlertDialog showNoticeDialog(Context context) {
        return showNetworkErrorDialog(context);
    }
}
