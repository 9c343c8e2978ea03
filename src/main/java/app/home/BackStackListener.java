/*
 * Refreshes data when the fragment back stack changes, and kind chooses the action. Kind 0
 * refreshes the user status on MainActivity, kind 1 reloads one expense for a
 * PaymentRequestDetailFragment, and any other value reloads the payment requests for a
 * PaymentFragment. target must have the type its kind expects, or the cast throws
 * ClassCastException. A fragment reload runs only when a fragment of that same type is the one now
 * in R.id.fragment_container, so a change that leaves another screen on top does nothing. Each
 * reload posts a loading Resource and then starts the fetch in the view model's scope, which is
 * cancelled when the view model is cleared.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.payment2.FetchExpenseDetailJob;
import app.payment2.FetchPaymentRequestKt;
import app.payment2.PaymentFragment;
import app.payment2.PaymentRequestDetailFragment;
import app.payment2.PaymentRequestViewModel;
import app.result2.Resource;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * This is the owner of the listener, and its runtime type must match kind.
     */
    public final Object target;
    /**
     * Values other than 0 and 1 all go to the payment-list branch.
     */
    public final int kind;

    public BackStackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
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
                // This stays null when the fragment has no activity, so the instanceof test fails
                // and nothing reloads.
                Fragment current = null;
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        current = supportFragmentManager.findFragmentById(R.id.fragment_container);
                    }
                }
                if (current instanceof PaymentRequestDetailFragment) {
                    PaymentRequestViewModel viewModel = detailFragment.viewModel;
                    String expenseId = detailFragment.expenseId;
                    // Loading is posted before the launch, so observers show it before the fetch
                    // result replaces it.
                    viewModel.getCreditCardResult().postValue(Resource.loading(null));
                    // Was the obfuscated launch in viewModelScope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new FetchExpenseDetailJob(viewModel, expenseId).run(continuation));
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
                if (current instanceof PaymentFragment) {
                    PaymentRequestViewModel viewModel = paymentFragment.getViewModel();
                    // As with the expense branch, loading is posted first, and the fetch result
                    // later replaces it on getRequestResult.
                    viewModel.getRequestResult().postValue(Resource.loading(null));
                    // Was the obfuscated launch in viewModelScope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> FetchPaymentRequestKt.fetchPaymentRequest(viewModel, continuation));
                }
                break;
            }
        }
    }
}
