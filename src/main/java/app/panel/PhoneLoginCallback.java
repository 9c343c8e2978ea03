/*
 * Dialog action callback that starts phone verification on confirm. The intent comes from the
 * fragment's context and carries key_phonelogin set to true. Cancel does nothing.
 */
package app.panel;

import android.content.Intent;

import app.dialog2.AlertDialogs.ActionCallback;
import app.util.AppUtils;

public final class PhoneLoginCallback implements ActionCallback {
    public final MapFragment owner;

    public PhoneLoginCallback(MapFragment paramMapFragment) {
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
