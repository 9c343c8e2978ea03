package ui.corporate;

import app.dialog2.AlertDialogs;

import app.service.AuthService;

import app.payment2.PaymentViewModel;

import app.result2.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles the leave-plan dialog opened from the corporate detail list.
 */
public final class LeaveDialogListener implements AlertDialogs.ActionCallback {

    public final CorporateDetailFragment fragment;

    public LeaveDialogListener(final CorporateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        PaymentViewModel model = fragment.viewModel;
        Resource loading = Resource.loading(null);
        // Loading is posted before the request starts so deleteResult observers show progress at
        // once. setValue must run on the main thread, where dialog callbacks arrive.
        model.deleteResult.setValue(loading);
        AuthService authService = model.paymentRepository;
        String token = authService.preferences.getAuthorizationHeader();
        // The call runs on the io scheduler. Results come back on main so the handlers can update
        // LiveData.
        // Was IntMapper 12, PaymentResultHandler 5, PaymentStatusHandler 5 and
        // InvoiceResultHandler 6: leaving the plan (DELETE v1/users/corporate) reaches
        // deleteResult.
        model.track(authService.tokenApi.deleteCorporateUser(token)
                .subscribeOn(Schedulers.io())
                .map(response -> response.isSuccessful() ? Resource.success("")
                        : Resource.error(response.code(), EnterCorporateEmailFragment.errorCodeOf(response), null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model.deleteResult::setValue, error -> model.deleteResult.setValue(Resource.error(0, "", null))));
    }

    /**
     * Cancelling leaves deleteResult untouched.
     */
    @Override
    public final void onCancel() {
        // Do nothing
    }
}
