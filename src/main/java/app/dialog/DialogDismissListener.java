/*
 * Turns a dialog dismissal into a back press on the fragment's host activity, so closing the
 * dialog also performs the activity's back navigation; if the fragment has no activity, dismissal
 * does nothing more.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RewardFragment fragment;

    public DialogDismissListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RewardFragment rewardFragment = this.fragment;
        Intrinsics.checkNotNullParameter(rewardFragment, "this$0");
        FragmentActivity activity = rewardFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
