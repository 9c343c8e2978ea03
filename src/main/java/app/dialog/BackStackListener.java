/*
 * Refreshes a reward fragment's view model whenever the activity's back stack changes and a
 * RewardFragment is what fills the fragment container, such as after fragments stacked above the
 * reward screen are popped. Only onBackStackChanged does work; the other three callbacks are
 * empty.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.galmetia.goshare.R;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final RewardFragment fragment;

    public BackStackListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    public final void onBackStackChangeCancelled() {
    }

    public final void onBackStackChangeCommitted(Fragment fragment, boolean z) {
    }

    public final void onBackStackChangeStarted(Fragment fragment, boolean z) {
    }

    @Override
    public final void onBackStackChanged() {
        RewardFragment rewardFragment = this.fragment;
        Intrinsics.checkNotNullParameter(rewardFragment, "this$0");
        FragmentActivity activity = rewardFragment.getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        Fragment fragmentById = supportFragmentManager != null ? supportFragmentManager.findFragmentById(R.id.fragment_container) : null;
        // The check accepts any RewardFragment in the container, not only the one held here, and a
        // fragment with no activity skips the refresh.
        if (fragmentById instanceof RewardFragment) {
            RewardViewModel rewardViewModel = rewardFragment.viewModel;
            if (rewardViewModel != null) {
                rewardViewModel.refreshRewardState();
            } else {
                // An unset viewModel throws here instead of being skipped.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
