package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.payment2.FetchExpenseDetailJob;
import app.payment2.FetchPaymentRequest;
import app.payment2.PaymentFragment;
import app.payment2.PaymentRequestDetailFragment;
import app.payment2.PaymentRequestViewModel;
import app.result2.Resource;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

/**
 * kind sets the target's type: 0 is MainActivity, 1 is PaymentRequestDetailFragment, anything else
 * is PaymentFragment. A mismatch throws ClassCastException on the first change. Only
 * onBackStackChanged does any work.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final Object target;
    public final int kind;

    public BackStackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackStackChangeCancelled() {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean z) {
    }

    @Override
    public final void onBackStackChangeProgressed(d.b_2 backEvent) {
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean z) {
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.target).refreshUserStatus();
                break;
            case 1: {
                // Reload the expense when the detail screen is on top again
                PaymentRequestDetailFragment detailFragment = (PaymentRequestDetailFragment) this.target;
                FragmentActivity activity = detailFragment.getActivity();
                Fragment current = null;
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        current = supportFragmentManager.findFragmentById(R.id.fragment_container);
                    }
                }
                // The listener fires on every back-stack change, so the reload runs only when the
                // detail screen is the one in the container.
                if (current instanceof PaymentRequestDetailFragment) {
                    PaymentRequestViewModel viewModel = detailFragment.viewModel;
                    String expenseId = detailFragment.expenseId;
                    // Loading is posted before the fetch job starts, so the screen shows progress
                    // at once.
                    viewModel.creditCardResult.k(Resource.loading(null));
                    com.google.gson.internal.b_2.n(a9.s_2.s(viewModel), null, null,
                            new FetchExpenseDetailJob(viewModel, expenseId, null), 3);
                }
                break;
            }
            default: {
                // Reload the payment requests when the payment screen is on top again
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                FragmentActivity activity = paymentFragment.getActivity();
                Fragment current = null;
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        current = supportFragmentManager.findFragmentById(R.id.fragment_container);
                    }
                }
                // Same guard for the payment list: reload only when PaymentFragment is in the
                // container.
                if (current instanceof PaymentFragment) {
                    PaymentRequestViewModel viewModel = paymentFragment.viewModel;
                    viewModel.paymentRequestResult.k(Resource.loading(null));
                    com.google.gson.internal.b_2.n(a9.s_2.s(viewModel), null, null,
                            new FetchPaymentRequest(viewModel, null), 3);
                }
                break;
            }
        }
    }
}
