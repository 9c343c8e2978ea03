/*
 * Another $arityOffset switch over HistoryDetailViewModel callbacks: 0 posts a loaded page to
 * moreTripsResult and advances the cursor, 1 reports a failed payment fetch on linePayResult with
 * code -100, 2 and any other unlisted value register a Disposable, 3 handles a photo upload
 * result, and 4 reports a failed page load on moreTripsResult.
 */
package trip.history;

import io.reactivex.disposables.Disposable;
import app.model.RentalHistory;
import app.model.RentalPhoto;
import app.result2.Resource;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;

import response.HistoryPage;

import functional.ThrowingConsumer;

import org.json.JSONObject;

public final class RefundResultConsumer implements ThrowingConsumer {
    public final int $arityOffset;
    public final HistoryDetailViewModel viewModel;

    public RefundResultConsumer(HistoryDetailViewModel historyDetailViewModel, int i) {
        this.$arityOffset = i;
        this.viewModel = historyDetailViewModel;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.$arityOffset) {
            case 0:
                Resource resource = (Resource) obj;
                if (resource.hasData()) {
                    HistoryPage historyPage = (HistoryPage) resource.data;
                    this.viewModel.moreTripsResult.setValue(Resource.success(historyPage.getTrips()));
                    // The cursor is assigned only after observers have been notified of the page.
                    this.viewModel.cursor = historyPage.getNextCursor();
                    return;
                }
                this.viewModel.moreTripsResult.setValue(Resource.error(resource.errorCode, "", new ArrayList()));
                return;

            case 1:
                HistoryDetailViewModel historyDetailViewModel = this.viewModel;
                Throwable p0 = (Throwable) obj;
                Objects.toString(p0);
                historyDetailViewModel.linePayResult.setValue(Resource.error(-100, "", new RentalHistory()));
                return;

            case 2:
                Disposable it = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel2 = this.viewModel;
                historyDetailViewModel2.disposables.removeAndDispose(it);
                historyDetailViewModel2.disposables.add(it);
                return;

            case 3:
                Resource resource2 = (Resource) obj;
                if (resource2.hasData()) {
                    this.viewModel.uploadResult.setValue(Resource.success(((RentalPhoto) resource2.data).getPhotoUrl()));
                    return;
                }
                // A 409 response carries a JSON body in message whose "code" field replaces the
                // status; if parsing throws, 409 is kept. outstandingTrip must already be set for
                // the state updates below. For a 409 whose body code is 100118, the photo state
                // becomes 1 and uploadResult gets error 100118.
                int errorCode = resource2.errorCode;
                if (errorCode == 409) {
                    try {
                        errorCode = new JSONObject(resource2.message).getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // 100117 and 100119 reset the trip's photo state to 0, 100118 sets it to 1, and
                // every other code leaves it unchanged; the error is posted in all cases.
                if (errorCode != 100117 && errorCode != 100119) {
                    if (errorCode == 100118) {
                        this.viewModel.outstandingTrip.setRentalPhotoState(1);
                    }
                } else {
                    this.viewModel.outstandingTrip.setRentalPhotoState(0);
                }
                this.viewModel.uploadResult.setValue(Resource.error(errorCode, "", null));
                return;

            case 4:
                HistoryDetailViewModel historyDetailViewModel3 = this.viewModel;
                Throwable p02 = (Throwable) obj;
                Objects.toString(p02);
                historyDetailViewModel3.moreTripsResult.setValue(Resource.error(0, "", new ArrayList()));
                return;

            default:
                Disposable it2 = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel4 = this.viewModel;
                historyDetailViewModel4.disposables.removeAndDispose(it2);
                historyDetailViewModel4.disposables.add(it2);
                return;
        }
    }
}
