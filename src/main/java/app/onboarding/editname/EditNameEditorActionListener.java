/*
 * Lets the keyboard's Done action on the name field save the name and close the keyboard, by
 * calling back into the fragment that created this listener.
 */
package app.onboarding.editname;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditNameEditorActionListener implements TextView.OnEditorActionListener {
    public final EditNameFragment fragment;

    public EditNameEditorActionListener(EditNameFragment editNameFragment) {
        this.fragment = editNameFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i10, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        boolean z10 = i10 == 6;
        if (z10) {
            this.fragment.submit();
            this.fragment.hideKeyboard(textView);
        }
        // Only Done is consumed; returning false for other actions leaves them to the default
        // handling.
        return z10;
    }
}
