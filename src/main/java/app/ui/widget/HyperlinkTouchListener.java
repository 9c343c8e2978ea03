/*
 * Makes URL spans in a HyperlinkTextView open on tap. The press records the URL under the finger
 * on the view itself. The release opens it in a VIEW intent only when the same URL is under the
 * finger again. The view supplies getUrlAt and holds the pending url and an optional
 * LinkClickListener, which is called on every release of Spannable text. Text that is not
 * Spannable, and actions other than press and release, return false and leave the touch to the
 * view's normal handling.
 */
package app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;

import com.galmetia.goshare.ui.base.custom.HyperlinkTextView;


public final class HyperlinkTouchListener implements View.OnTouchListener {
    public final HyperlinkTextView textView;
    public final Context context;

    public HyperlinkTouchListener(HyperlinkTextView hyperlinkTextView, Context context) {
        this.textView = hyperlinkTextView;
        this.context = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        HyperlinkTextView hyperlinkTextView = textView;
        CharSequence charSequence = hyperlinkTextView.getText();
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            if (spannable != null) {
                switch (event.getAction()) {
                    // 0 is MotionEvent.ACTION_DOWN. True is returned only when the press lands on
                    // a link, so presses elsewhere stay with the view's own handling.
                    case 0: {
                        // Remember the link under the finger on press
                        hyperlinkTextView.url = hyperlinkTextView.getUrlAt(event, spannable);
                        if (hyperlinkTextView.url != null) {
                            return true;
                        }
                        break;
                    }
                    // 1 is ACTION_UP. Example: pressing on link A and releasing on link B opens
                    // nothing, still calls onLinkClick and returns true. Releasing off any link
                    // returns false.
                    case 1: {
                        // Open the link only if the release is on the same link as the press
                        String url = hyperlinkTextView.getUrlAt(event, spannable);
                        if (url != null && url.equals(hyperlinkTextView.url)) {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            // The keyboard is hidden on every release, whether or not a link
                            // opened (the card form's listener does it).
                            HyperlinkTextView.LinkClickListener linkClickListener = hyperlinkTextView.linkClickListener;
                            if (linkClickListener != null) {
                                linkClickListener.onLinkClick();
                            }
                        } else {
                            HyperlinkTextView.LinkClickListener linkClickListener2 = hyperlinkTextView.linkClickListener;
                            if (linkClickListener2 != null) {
                                linkClickListener2.onLinkClick();
                            }
                        }
                        // The stored URL is cleared on every release, so a later release without a
                        // new press cannot match it.
                        hyperlinkTextView.url = null;
                        if (url != null) {
                            return true;
                        }
                        break;
                    }
                }
            }
        }
        return false;
    }
}
