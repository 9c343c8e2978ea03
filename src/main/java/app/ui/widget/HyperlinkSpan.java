package app.ui.widget;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.galmetia.goshare.ui.base.custom.HyperlinkTextView;

/**
 * Styles a link inside a HyperlinkTextView: the text view's link colour, underlined. The URLSpan
 * over the same range carries the address; HyperlinkTouchListener opens it.
 */
public final class HyperlinkSpan extends CharacterStyle implements UpdateAppearance {
    public final HyperlinkTextView textView;

    public HyperlinkSpan(HyperlinkTextView textView) {
        this.textView = textView;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(textView.getLinkTextColors().getDefaultColor());
        paint.setUnderlineText(true);
    }
}
