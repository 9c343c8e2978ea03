/*
 * Touch listener that hides the given CreditCardFragment's soft keyboard on every touch and
 * returns false, leaving the touch unconsumed.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final CreditCardFragment fragment;

    public HideKeyboardTouchListener(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        return false;
    }
}
