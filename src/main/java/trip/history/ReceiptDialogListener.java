/*
 * Dialog callback for HistoryDetailFragment: confirming calls that fragment's view model
 * payOutstanding, and cancelling does nothing.
 */
package trip.history;

import app.dialog2.AlertDialogs;

public final class ReceiptDialogListener implements AlertDialogs.ActionCallback {
    public final HistoryDetailFragment fragment;

    public ReceiptDialogListener(HistoryDetailFragment historyDetailFragment) {
        this.fragment = historyDetailFragment;
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onConfirm() {
        HistoryDetailFragment historyDetailFragment = this.fragment;
        historyDetailFragment.viewModel.payOutstanding();
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onCancel() {
    }
}
