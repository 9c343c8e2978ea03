package ui.corporate;

import subscribers.CallbackObserver;

import operators.MappedObservable;

import app.dialog2.AlertDialogs;

import callbacks.IntMapper;

import app.service.AuthService;

import app.payment2.InvoiceResultHandler;
import app.payment2.PaymentResultHandler;
import app.payment2.PaymentStatusHandler;
import app.payment2.PaymentViewModel;

import app.result2.Resource;

import reactive.AsyncRequest;
import threading.UiSchedulers;
import schedulers.BackgroundSchedulers;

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
        AuthService authService = model.authService;
        String token = authService.tokenStore.getToken();
        // The call runs on the io scheduler. Results come back on main so the handlers can update
        // LiveData.
        AsyncRequest request = authService.api.leaveCorporatePlan(token)
                .runOn(BackgroundSchedulers.io).map(new IntMapper(12));
        PaymentResultHandler mapper = new PaymentResultHandler(model, 5);
        AsyncRequest mapped = new MappedObservable<>(request, mapper).deliverOn(UiSchedulers.main());
        PaymentStatusHandler onSuccess = new PaymentStatusHandler(model, 5);
        InvoiceResultHandler onError = new InvoiceResultHandler(model, 6);
        mapped.subscribe(new CallbackObserver<>(onSuccess, onError));
    }

    /**
     * Cancelling leaves deleteResult untouched.
     */
    @Override
    public final void onCancel() {
        // Do nothing
    }
}
