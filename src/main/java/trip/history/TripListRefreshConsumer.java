/*
 * Switches on $arityOffset for HistoryDetailViewModel callbacks: 0 and 3 register a Disposable, 1
 * stores a refreshed first page, 2 reports a failed page load on tripsResult, 4 posts a photo URL
 * result, and any other value reports a failed outstanding trip load.
 */
package trip.history;

import io.reactivex.disposables.Disposable;
import app.model.RentalHistory;
import app.model.RentalPhoto;
import app.result2.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import response.HistoryPage;

import functional.ThrowingConsumer;

public final class TripListRefreshConsumer implements ThrowingConsumer {
    public final int $arityOffset;
    public final HistoryDetailViewModel viewModel;

    public TripListRefreshConsumer(HistoryDetailViewModel historyDetailViewModel, int i) {
        this.$arityOffset = i;
        this.viewModel = historyDetailViewModel;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.$arityOffset) {
            case 0:
                Disposable it = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel = this.viewModel;
                historyDetailViewModel.disposables.removeAndDispose(it);
                historyDetailViewModel.disposables.add(it);
                return;

            case 1:
                Resource resource = (Resource) obj;
                if (resource.hasData()) {
                    HistoryPage historyPage = (HistoryPage) resource.data;
                    List<RentalHistory> trips = historyPage.getTrips();
                    // tripList is refilled in place before tripsResult is posted, so observers
                    // find the list already updated.
                    this.viewModel.tripList.clear();
                    this.viewModel.tripList.addAll(trips);
                    this.viewModel.tripsResult.setValue(Resource.success(trips));
                    this.viewModel.cursor = historyPage.getNextCursor();
                    // z records whether any trip has payment result 1 or 2. Result 1 sets the
                    // request state to 1; the state drops to 0 only when neither value appears,
                    // and with only result 2 present it is left as it was. For [0, 2] nothing
                    // changes; for [0, 0] it becomes 0.
                    boolean z = false;
                    for (RentalHistory rentalHistory : trips) {
                        if (rentalHistory.getPaymentResult() == 1) {
                            this.viewModel.preferenceHelper.setPaymentRequestState(1);
                            z = true;
                        } else if (rentalHistory.getPaymentResult() == 2) {
                            z = true;
                        }
                    }
                    if (!z) {
                        this.viewModel.preferenceHelper.setPaymentRequestState(0);
                        return;
                    }
                    return;
                }
                this.viewModel.tripsResult.setValue(Resource.error(resource.errorCode, "", new ArrayList()));
                return;

            case 2:
                HistoryDetailViewModel historyDetailViewModel2 = this.viewModel;
                Throwable p0 = (Throwable) obj;
                Objects.toString(p0);
                historyDetailViewModel2.tripsResult.setValue(Resource.error(0, "", new ArrayList()));
                return;

            case 3:
                Disposable it2 = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel3 = this.viewModel;
                historyDetailViewModel3.disposables.removeAndDispose(it2);
                historyDetailViewModel3.disposables.add(it2);
                return;

            case 4:
                Resource resource2 = (Resource) obj;
                if (resource2.hasData()) {
                    // Success posts the photo URL; failure posts an empty string with the
                    // response's error code.
                    this.viewModel.photoUrlResult.setValue(Resource.success(((RentalPhoto) resource2.data).getPhotoUrl()));
                    return;
                }
                this.viewModel.photoUrlResult.setValue(Resource.error(resource2.errorCode, "", ""));
                return;

            default:
                HistoryDetailViewModel historyDetailViewModel4 = this.viewModel;
                Throwable p02 = (Throwable) obj;
                Objects.toString(p02);
                // A thrown failure posts error 0 with an empty RentalHistory and leaves
                // outstandingTrip untouched.
                historyDetailViewModel4.outstandingResult.setValue(Resource.error(0, "", new RentalHistory()));
                return;
        }
    }
}
