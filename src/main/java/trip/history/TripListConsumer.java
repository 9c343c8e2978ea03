/*
 * Switches on $arityOffset for HistoryDetailViewModel callbacks: 0 reports a failed page load on
 * moreTripsResult, 1 and 4 register a Disposable, 2 stores a first page of trips, 3 reports a
 * failed photo upload, and any other value stores the outstanding trip.
 */
package trip.history;

import io.reactivex.disposables.Disposable;
import app.model.RentalHistory;
import app.result2.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import response.HistoryPage;

import functional.ThrowingConsumer;

public final class TripListConsumer implements ThrowingConsumer {
    public final int $arityOffset;
    public final HistoryDetailViewModel viewModel;

    public TripListConsumer(HistoryDetailViewModel historyDetailViewModel, int i) {
        this.$arityOffset = i;
        this.viewModel = historyDetailViewModel;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.$arityOffset) {
            case 0:
                HistoryDetailViewModel historyDetailViewModel = this.viewModel;
                Throwable p0 = (Throwable) obj;
                Objects.toString(p0);
                historyDetailViewModel.moreTripsResult.setValue(Resource.error(0, "", new ArrayList()));
                return;

            case 1:
                Disposable it = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel2 = this.viewModel;
                historyDetailViewModel2.disposables.removeAndDispose(it);
                historyDetailViewModel2.disposables.add(it);
                return;

            case 2:
                Resource resource = (Resource) obj;
                if (resource.hasData()) {
                    HistoryPage historyPage = (HistoryPage) resource.data;
                    List<RentalHistory> trips = historyPage.getTrips();
                    // tripList is cleared and refilled rather than replaced, so every holder of
                    // that list sees the new page, and this happens before tripsResult observers
                    // run.
                    this.viewModel.tripList.clear();
                    this.viewModel.tripList.addAll(trips);
                    this.viewModel.tripsResult.setValue(Resource.success(trips));
                    this.viewModel.cursor = historyPage.getNextCursor();
                    HistoryDetailViewModel historyDetailViewModel3 = this.viewModel;
                    // The payment request state is reset to 0, then set to 1 if any trip has
                    // payment result 1; for results [0, 1, 2] it ends at 1, for [0, 2] at 0.
                    historyDetailViewModel3.preferenceHelper.setPaymentRequestState(0);
                    for (RentalHistory rentalHistory : trips) {
                        if (rentalHistory.getPaymentResult() == 1) {
                            historyDetailViewModel3.preferenceHelper.setPaymentRequestState(1);
                        }
                    }
                    return;
                }
                // Errors keep the response code but carry an empty list.
                this.viewModel.tripsResult.setValue(Resource.error(resource.errorCode, "", new ArrayList()));
                return;

            case 3:
                HistoryDetailViewModel historyDetailViewModel4 = this.viewModel;
                Throwable p02 = (Throwable) obj;
                Objects.toString(p02);
                historyDetailViewModel4.uploadResult.setValue(Resource.error(0, "", null));
                return;

            case 4:
                Disposable it2 = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel5 = this.viewModel;
                historyDetailViewModel5.disposables.removeAndDispose(it2);
                historyDetailViewModel5.disposables.add(it2);
                return;

            default:
                Resource resource2 = (Resource) obj;
                if (resource2.hasData()) {
                    // outstandingTrip is assigned before observers are notified, so they and the
                    // later photo upload handling can read it; a failed fetch posts an empty
                    // RentalHistory and leaves the previous outstandingTrip in place.
                    this.viewModel.outstandingTrip = (RentalHistory) resource2.data;
                    this.viewModel.outstandingResult.setValue(Resource.success(this.viewModel.outstandingTrip));
                    return;
                }
                this.viewModel.outstandingResult.setValue(Resource.error(resource2.errorCode, "", new RentalHistory()));
                return;
        }
    }
}
