package app.messaging;

import android.content.Context;
import android.view.View;

import com.galmetia.goshare.R;

import java.util.HashSet;

import zendesk.classic.messaging.g_2.i_2.a_2;

public final class MessageOptionsLongClickListener implements View.OnLongClickListener {
    public final View anchor;
    public final MessageItem item;

    public MessageOptionsLongClickListener(View view, MessageItem messageItem) {
        this.anchor = view;
        this.item = messageItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MessageItem messageItem = this.item;
        a_2 status = messageItem.status;
        HashSet hashSet = new HashSet(2);
        a_2 failed = a_2.FAILED;
        MessageOption messageOption = MessageOption.DELETE;
        MessageOption messageOption2 = MessageOption.RETRY;
        // FAILED allows retry and delete, FAILED_NO_RETRY only delete, and any other status none;
        // COPY is not added in any branch, so item 0 stays hidden.
        if (status == failed) {
            hashSet.add(messageOption);
            hashSet.add(messageOption2);
        } else if (status == a_2.FAILED_NO_RETRY) {
            hashSet.add(messageOption);
        }
        MessageCellCallback messageCellCallback = messageItem.callback;
        // With no callback the popup still opens, but with a null listener.
        CopyRetryDeleteMenuListener copyRetryDeleteMenuListener = messageCellCallback == null ? null : new CopyRetryDeleteMenuListener(messageCellCallback, messageItem.id);
        View view2 = this.anchor;
        Context context = view2.getContext();
        androidx.appcompat.widget.u0_2 popupMenu = new androidx.appcompat.widget.u0_2(context, view2);
        m.f_2 menuInflater = new m.f_2(context);
        androidx.appcompat.view.menu.f_2 menu = popupMenu.a;
        menuInflater.inflate(R.menu.zui_message_options_copy_retry_delete, menu);
        popupMenu.c = copyRetryDeleteMenuListener;
        androidx.appcompat.view.menu.i_2 popupHelper = popupMenu.b;
        popupHelper.g = 8388613;
        // Indices 0, 1 and 2 are taken as copy, retry and delete, so the inflated menu must list
        // its items in that order.
        menu.getItem(0).setVisible(hashSet.contains(MessageOption.COPY));
        menu.getItem(1).setVisible(hashSet.contains(messageOption2));
        menu.getItem(2).setVisible(hashSet.contains(messageOption));
        boolean z = false;
        if (!popupHelper.b()) {
            if (popupHelper.f != null) {
                popupHelper.d(0, 0, false, false);
                z = true;
            }
        } else {
            z = true;
        }
        // z stays false only when popupHelper.b() is false and f is null, which raises
        // IllegalStateException instead of returning.
        if (!z) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
