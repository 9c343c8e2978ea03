/*
 * Listens for back stack changes and, when the fragment in the activity's fragment container is a
 * PassReceiptFragment, marks the view model's plans as loading and reloads the receipt for the
 * stored user pass id. The view model and pass id come from the fragment given at construction,
 * not from the fragment found in the container.
 */
package app.pass;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.result2.Resource;
import com.galmetia.goshare.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the view model's data when the back stack changes while a PassReceiptFragment is shown.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * Source of the activity, view model and pass id read on each back stack change.
     */
    public final PassReceiptFragment fragment;

    public BackStackListener(PassReceiptFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads when the fragment container holds a PassReceiptFragment.
     *
     * @see FragmentManager.OnBackStackChangedListener#onBackStackChanged
     */
    public void onBackStackChanged() {
        PassReceiptFragment $this = this.fragment;
        Intrinsics.checkNotNullParameter($this, "this$0");
        FragmentActivity activity = $this.getActivity();
        PassViewModel viewModel;
        String userPassId;
        FragmentManager supportFragmentManager;
        // Becomes null when the fragment has no activity, so the type check below fails and
        // nothing is reloaded.
        Fragment fragment = (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) ?
                supportFragmentManager.findFragmentById(R.id.fragment_container) : null;
        if (fragment instanceof PassReceiptFragment) {
            viewModel = $this.viewModel;
            // Reading the view model before it has been set throws instead of reloading.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            userPassId = $this.userPassId;
            // A null pass id throws before any loading state is posted.
            Intrinsics.checkNotNullParameter(userPassId, "userPassId");
            // mark as loading, then reload for this pass
            viewModel.getPlans().postValue(Resource.loading(null));
            viewModel.loadPassReceipt(userPassId);
        }
    }

    /**
     * The remaining callbacks do nothing, so only a completed back stack change triggers a reload.
     */
    public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
    }

    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
    }

    public void onBackStackChangeCancelled() {
    }
}
