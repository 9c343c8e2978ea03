/*
 * Dialog callback that opens the payment detail screen when the user confirms, while cancel does
 * nothing. The new fragment gets key_open_from_menu set to true and replaces the current content
 * under the tag "w".
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dialog2.AlertDialogs;
import app.payment2.PaymentDetailFragment;
import com.galmetia.goshare.ui.MainActivity;

public final class MenuActionListener implements AlertDialogs.ActionCallback {
    public final MainActivity activity;

    public MenuActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onConfirm() {
        Fragment fragment = new PaymentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_open_from_menu", true);
        // The arguments are attached before replaceFragment, so they are in place when the
        // fragment is created.
        fragment.setArguments(bundle);
        this.activity.replaceFragment(fragment, "w", null);
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onCancel() {
    }
}
