/*
 * Closes the soft keyboard's Done action for one of two fragments, picked by the actionType given
 * at construction. On Done, a card form hides the keyboard and moves focus to a dummy layout,
 * while a coupon form finishes its input and checks the field for errors. Any other IME action is
 * reported as not handled.
 */
package app.editor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.dialog2.LegacyBaseFragment;
import app.coupon.CouponFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    // 0 handles a CreditCardFragment, any other value a CouponFragment
    private final int actionType;
    private final LegacyBaseFragment target;

    public EditorActionHandler(LegacyBaseFragment target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Stays true only when the action is Done; every other action id sets it to false.
        boolean handled = true;
        switch (this.actionType) {
            case 0: {
                CreditCardFragment creditCardFragment = (CreditCardFragment) this.target;
                int defaultCode = CreditCardFragment.DEFAULT_CODE;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    creditCardFragment.hideKeyboard();
                    // The dummy layout is made focusable in both modes before requestFocus,
                    // because Android refuses focus to a view that cannot take it.
                    creditCardFragment.binding.focusDummyLayout.setFocusable(true);
                    creditCardFragment.binding.focusDummyLayout.setFocusableInTouchMode(true);
                    creditCardFragment.binding.focusDummyLayout.requestFocus();
                } else {
                    // Returning false leaves the action to the system's default handling, such as
                    // moving to the next field.
                    handled = false;
                }
                return handled;
            }
            default: {
                CouponFragment couponFragment = (CouponFragment) this.target;
                int defaultState = CouponFragment.DEFAULT_STATE;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    couponFragment.onInputDone();
                    // Runs after onInputDone, with the edited TextView passed in.
                    couponFragment.checkIfErrorOccur(view);
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
