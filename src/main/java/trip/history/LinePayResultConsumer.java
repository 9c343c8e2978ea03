/*
 * Handles results for HistoryDetailViewModel pipelines, with $arityOffset picking the branch: 0
 * and 3 register a subscription's Disposable with the view model, 1 turns a fetched trip into a
 * linePayResult and a payment request state, 2 reports a failed first-page load on tripsResult, 4
 * posts a loaded page to moreTripsResult and advances the cursor, and any other value reports a
 * failed photo URL load. Each branch casts obj to the type it expects, so an instance must only
 * receive values of that type.
 */
package trip.history;

import app.util.AppUtils;
import io.reactivex.disposables.Disposable;
import app.model.RentalHistory;
import app.result2.Resource;


import response.HistoryPage;

import functional.ThrowingConsumer;

import java.util.ArrayList;
import java.util.Objects;

import tech.velreto.tpdirect.api.TPDLinePay;
import tech.velreto.tpdirect.exception.TPDLinePayException;

public final class LinePayResultConsumer implements ThrowingConsumer {
    public final int $arityOffset;
    public final HistoryDetailViewModel viewModel;

    public LinePayResultConsumer(HistoryDetailViewModel historyDetailViewModel, int i) {
        this.$arityOffset = i;
        this.viewModel = historyDetailViewModel;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        switch (this.$arityOffset) {
            case 0:
                Disposable it = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel = this.viewModel;
                // The disposable is passed to removeAndDispose and then added to the view model's
                // disposables.
                historyDetailViewModel.disposables.removeAndDispose(it);
                historyDetailViewModel.disposables.add(it);
                return;

            case 1:
                Resource resource = (Resource) obj;
                if (resource.hasData()) {
                    RentalHistory rentalHistory = (RentalHistory) resource.data;
                    int i = rentalHistory.getPaymentMethod();
                    HistoryDetailViewModel historyDetailViewModel2 = this.viewModel;
                    // Payment method 1 goes through TPDLinePay. With the app available and a
                    // payment URL present, the redirect starts and the trip is posted with code
                    // -200; if the redirect throws, the stack trace is printed and control falls
                    // to the payment state update below with no linePayResult posted. A missing
                    // URL posts the trip's payment result as the error code.
                    if (i == 1) {
                        if (TPDLinePay.isLinePayAvailable(AppUtils.INSTANCE.getAppContext())) {
                            if (rentalHistory.getPaymentLinePayUrl() != null) {
                                try {
                                    new TPDLinePay(AppUtils.INSTANCE.getAppContext(), "linepayexample://tech.velreto").redirectWithUrl(rentalHistory.getPaymentLinePayUrl());
                                    historyDetailViewModel2.linePayResult.setValue(Resource.error(-200, "", rentalHistory));
                                    return;
                                } catch (TPDLinePayException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                historyDetailViewModel2.linePayResult.setValue(Resource.error(rentalHistory.getPaymentResult(), "", rentalHistory));
                                return;
                            }
                        } else {
                            // Without the app, an empty RentalHistory is posted with code -100 and
                            // the request state is set to 1.
                            historyDetailViewModel2.linePayResult.setValue(Resource.error(-100, "", new RentalHistory()));
                            historyDetailViewModel2.preferenceHelper.setPaymentRequestState(1);
                            return;
                        }
                    } else {
                        // Other methods map payment result 1 to success, 2 to an error that
                        // returns at once with no reload and no state change, and anything else to
                        // an error with a message; both 1 and the fallback reload all trips.
                        int i2 = rentalHistory.getPaymentResult();
                        if (i2 == 1) {
                            historyDetailViewModel2.linePayResult.setValue(Resource.success(rentalHistory));
                        } else if (i2 == 2) {
                            historyDetailViewModel2.linePayResult.setValue(Resource.error(i2, "", rentalHistory));
                            return;
                        } else {
                            historyDetailViewModel2.linePayResult.setValue(Resource.error(i2, "payment error", rentalHistory));
                        }
                        historyDetailViewModel2.refreshAll();
                    }
                    // Result 1 sets the request state to 0 and results other than 1 and 2 set it
                    // to 1, so a trip with result 0 ends as error "payment error", a full reload
                    // and state 1.
                    int i3 = rentalHistory.getPaymentResult();
                    if (i3 == 1) {
                        historyDetailViewModel2.preferenceHelper.setPaymentRequestState(0);
                        return;
                    } else if (i3 != 2) {
                        historyDetailViewModel2.preferenceHelper.setPaymentRequestState(1);
                        return;
                    } else {
                        return;
                    }
                }
                // A failed fetch keeps the response's error code and carries an empty
                // RentalHistory.
                this.viewModel.linePayResult.setValue(Resource.error(resource.errorCode, "", new RentalHistory()));
                return;

            case 2:
                HistoryDetailViewModel historyDetailViewModel3 = this.viewModel;
                Throwable p0 = (Throwable) obj;
                Objects.toString(p0);
                historyDetailViewModel3.tripsResult.setValue(Resource.error(0, "", new ArrayList()));
                return;

            case 3:
                Disposable it2 = (Disposable) obj;
                HistoryDetailViewModel historyDetailViewModel4 = this.viewModel;
                historyDetailViewModel4.disposables.removeAndDispose(it2);
                historyDetailViewModel4.disposables.add(it2);
                return;

            case 4:
                Resource resource2 = (Resource) obj;
                if (resource2.hasData()) {
                    HistoryPage historyPage = (HistoryPage) resource2.data;
                    this.viewModel.moreTripsResult.setValue(Resource.success(historyPage.getTrips()));
                    // The cursor changes after setValue, which dispatches to active observers at
                    // once, so an observer reading cursor during that dispatch still sees the
                    // previous value.
                    this.viewModel.cursor = historyPage.getNextCursor();
                    return;
                }
                this.viewModel.moreTripsResult.setValue(Resource.error(resource2.errorCode, "", new ArrayList()));
                return;

            default:
                HistoryDetailViewModel historyDetailViewModel5 = this.viewModel;
                Throwable p02 = (Throwable) obj;
                Objects.toString(p02);
                historyDetailViewModel5.photoUrlResult.setValue(Resource.error(0, "", ""));
                return;
        }
    }
}
