package app.dialog;

import android.content.DialogInterface;

import app.callbacks.HostActivity;
import app.checks.NullChecks;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RewardFragment fragment;

    public DialogDismissListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int value = RewardFragment.resultCode;
        RewardFragment rewardFragment = this.fragment;
        NullChecks.checkParameter(rewardFragment, "this$0");
        HostActivity activity = rewardFragment.getActivity();
        // Dismissing the dialog navigates back. If the fragment has no activity any more, nothing
        // happens.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
