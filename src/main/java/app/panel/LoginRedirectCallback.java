/*
 * Dialog action callback that sends the user to phone verification on confirm. It builds the
 * intent from the fragment's context, sets the key_phonelogin extra to true, and starts it from
 * the fragment. Cancel does nothing.
 */
package app.panel;

import android.content.Intent;

import app.dialog2.AlertDialogs.ActionCallback;
import app.util.AppUtils;

public final class LoginRedirectCallback implements ActionCallback {
    public final MapFragment owner;

    public LoginRedirectCallback(MapFragment paramMapFragment) {
        this.owner = paramMapFragment;
    }

    @Override
    public final void onConfirm() {
        MapFragment localMapFragment = this.owner;
        Intent localIntent = AppUtils.createPhoneVerificationIntent(localMapFragment.getContext());
        localIntent.putExtra("key_phonelogin", true);
        localMapFragment.startActivity(localIntent);
    }

    @Override
    public final void onCancel() {
    }
}
