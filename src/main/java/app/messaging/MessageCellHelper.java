package app.messaging;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.galmetia.goshare.R;

import zendesk.classic.messaging.g_2.i_2.a_2;

public final class MessageCellHelper {
    public static void applyBackground(View view, MessageItem messageItem) {
        // Failure is checked before type, so a failed attachment gets the errored background, not
        // the file one.
        if (isFailed(messageItem)) {
            view.setBackgroundResource(R.drawable.zui_background_cell_errored);
        } else if (messageItem instanceof AttachmentMessageItem) {
            view.setBackgroundResource(R.drawable.zui_background_cell_file);
        } else {
            Drawable drawable = e4.a_2.getDrawable(view.getContext(), R.drawable.zui_background_end_user_cell);
            if (drawable != null) {
                // The end-user bubble is tinted with the color ym.m_2.b yields for colorPrimary
                // and zui_color_primary; SRC_ATOP paints that color only over the drawable's own
                // pixels, keeping its shape.
                int color = ym.m_2.b(R.attr.colorPrimary, view.getContext(), R.color.zui_color_primary);
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                view.setBackground(drawable);
                return;
            }
            // Reached only when the drawable lookup returned null; the view's background is left
            // as it was.
            oi.a_2.b("Failed to set background, resource R.drawable.zui_background_end_user_cell could not be found");
        }
    }

    public static void applyClickAction(View view, MessageItem messageItem) {
        if (messageItem instanceof TextMessageItem) {
            TextMessageItem textMessageItem = (TextMessageItem) messageItem;
            a_2 status = textMessageItem.status;
            // Text items that have not failed get no listener here, so any listener already on the
            // view stays.
            if (status == a_2.FAILED || status == a_2.FAILED_NO_RETRY) {
                view.setOnClickListener(new FailedTextClickListener(textMessageItem));
            }
        } else if (messageItem instanceof AttachmentMessageItem) {
            AttachmentMessageItem attachmentMessageItem = (AttachmentMessageItem) messageItem;
            // Attachment status by ordinal: 1 installs retry, 2 installs delete, 0 and 3 clear the
            // listener, and any other ordinal leaves the view untouched.
            int ordinal = attachmentMessageItem.status.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    view.setOnClickListener(new AttachmentRetryClickListener(attachmentMessageItem));
                    return;
                } else if (ordinal != 2) {
                    if (ordinal != 3) {
                        return;
                    }
                } else {
                    view.setOnClickListener(new AttachmentDeleteClickListener(attachmentMessageItem));
                    return;
                }
            }
            view.setOnClickListener(null);
        }
    }

    public static void applyErrorText(MessageItem messageItem, TextView textView, Context context) {
        if (!isFailed(messageItem)) {
            textView.setVisibility(8);
            return;
        }
        textView.setVisibility(0);
        if (messageItem instanceof AttachmentMessageItem) {
            AttachmentMessageItem attachmentMessageItem = (AttachmentMessageItem) messageItem;
            String string;
            // FAILED shows the tap-to-retry text; FAILED_NO_RETRY starts from the generic
            // sending-failed text, which failureReason may replace.
            if (attachmentMessageItem.status == a_2.FAILED) {
                string = context.getString(R.string.zui_label_tap_retry);
            } else {
                string = context.getString(R.string.zui_message_log_attachment_sending_failed);
                int i = attachmentMessageItem.failureReason;
                // A failureReason of 0 keeps the generic text; otherwise the result of t.v_2.c
                // picks the message: 0 the size limit, 1 attachments unsupported, 2 type
                // unsupported, any other value the generic text.
                if (i != 0) {
                    int i2 = t.v_2.c(i);
                    if (i2 != 0) {
                        if (i2 != 1) {
                            if (i2 == 2) {
                                string = context.getString(R.string.zui_message_log_message_attachment_type_not_supported);
                            }
                        } else {
                            string = context.getString(R.string.zui_message_log_message_attachments_not_supported);
                        }
                    } else {
                        vm.b_2 attachmentSettings = attachmentMessageItem.attachmentSettings;
                        // Without attachment settings the size message cannot be filled in, so the
                        // generic text stays.
                        if (attachmentSettings != null) {
                            Object[] objArr = new Object[1];
                            // Formatter counts in powers of 1000 from API 26 on
                            if (Build.VERSION.SDK_INT >= 26) {
                                // Scales by 1000²/1024² so the figure shown matches a binary
                                // count: a = 10485760 becomes 10000000, which formatFileSize shows
                                // as 10 MB.
                                objArr[0] = Formatter.formatFileSize(context, (attachmentSettings.a * 1000 * 1000) / 1024 / 1024);
                            } else {
                                objArr[0] = Formatter.formatFileSize(context, attachmentSettings.a);
                            }
                            string = context.getString(R.string.zui_message_log_message_file_exceeds_max_size, objArr);
                        }
                    }
                }
            }
            textView.setText(string);
            return;
        }
        // A failed item that is not an attachment always gets the tap-to-retry text.
        textView.setText(context.getString(R.string.zui_label_tap_retry));
    }

    public static boolean isFailed(MessageItem messageItem) {
        a_2 status = messageItem.status;
        return status == a_2.FAILED || status == a_2.FAILED_NO_RETRY;
    }
}
