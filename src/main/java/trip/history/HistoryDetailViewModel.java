package trip.history;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import api.RentalPhotoApi;
import app.model.RentalHistory;
import app.result2.Resource;
import app.service.HistoryFetcher;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;
import response.HistoryPage;
import retrofit2.Response;

/**
 * The trip history (list with paging and the all/personal/business filter) and one trip's detail:
 * its rental, outstanding payment and scooter photo. Shared by HistoryFragment,
 * HistoryDetailFragment and HistoryDetailPhotoFragment through the activity's ViewModelStore.
 * The result consumers (TripListConsumer, TripListRefreshConsumer, RefundResultConsumer,
 * LinePayResultConsumer) write the results back into the LiveData here.
 */
public final class HistoryDetailViewModel extends DisposableViewModel {
    /** Trips per page. */
    public static final int PAGE_SIZE = 10;
    /** corporate_type filter values of the trips request. */
    public static final int FILTER_ALL = -1;
    public static final int FILTER_PERSONAL = 0;
    public static final int FILTER_BUSINESS = 1;

    public final PreferenceHelper preferenceHelper;
    public final RentalPhotoApi tripApi;
    public final HistoryFetcher fetcher;

    // The list.
    public final ArrayList<RentalHistory> tripList = new ArrayList<>();
    public final SingleEventLiveData<Resource<List<RentalHistory>>> tripsResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<List<RentalHistory>>> moreTripsResult = new SingleEventLiveData<>();
    /** The next page's cursor; empty when there is none. */
    public String cursor = "";
    public int filter = FILTER_ALL;

    // One trip.
    public RentalHistory rental;
    public ArrayList rentals;
    public RentalHistory outstandingTrip;
    public final SingleEventLiveData<Resource<RentalHistory>> rentalLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<ArrayList>> rentalsLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<RentalHistory>> outstandingResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<RentalHistory>> linePayResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<RentalHistory>> tripState = new SingleEventLiveData<>();

    // The scooter photo.
    public final SingleEventLiveData<Resource<String>> photoUrlResult = new SingleEventLiveData<>();
    /** The presigned photo upload URL; the detail screen opens the camera on it. */
    public final SingleEventLiveData<Resource<String>> uploadResult = new SingleEventLiveData<>();

    public HistoryDetailViewModel(PreferenceHelper preferenceHelper, RentalPhotoApi tripApi) {
        this.preferenceHelper = preferenceHelper;
        this.tripApi = tripApi;
        this.fetcher = new HistoryFetcher(preferenceHelper, tripApi);
    }

    /** A Retrofit response as a Resource: the body on 2xx, else the code and the error body. */
    public static <T> Resource<T> toResource(Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            return Resource.success(response.body());
        }
        String message = "";
        try {
            if (response.errorBody() != null) {
                message = response.errorBody().string();
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return Resource.error(response.code(), message, null);
    }

    private Single<Resource<HistoryPage>> page(int filter, String cursor) {
        return tripApi.getTrips(preferenceHelper.getAuthorizationHeader(), filter, PAGE_SIZE, cursor)
                .subscribeOn(Schedulers.io())
                .map(HistoryDetailViewModel::toResource)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** First page of personal (false) or business (true) trips. */
    public final void refreshTrips(boolean business) {
        filter = business ? FILTER_BUSINESS : FILTER_PERSONAL;
        TripListRefreshConsumer onSubscribe = new TripListRefreshConsumer(this, 0);
        TripListRefreshConsumer onResult = new TripListRefreshConsumer(this, 1);
        TripListRefreshConsumer onError = new TripListRefreshConsumer(this, 2);
        page(filter, "").doOnSubscribe(onSubscribe::accept).subscribe(onResult::accept, onError::accept);
    }

    /** First page of all trips. */
    public final void refreshAll() {
        filter = FILTER_ALL;
        TripListConsumer onSubscribe = new TripListConsumer(this, 1);
        TripListConsumer onResult = new TripListConsumer(this, 2);
        LinePayResultConsumer onError = new LinePayResultConsumer(this, 2);
        page(filter, "").doOnSubscribe(onSubscribe::accept).subscribe(onResult::accept, onError::accept);
    }

    /** The next page of personal (false) or business (true) trips. */
    public final void loadMore(boolean business) {
        filter = business ? FILTER_BUSINESS : FILTER_PERSONAL;
        RefundResultConsumer onSubscribe = new RefundResultConsumer(this, 2);
        RefundResultConsumer onResult = new RefundResultConsumer(this, 0);
        RefundResultConsumer onError = new RefundResultConsumer(this, 4);
        page(filter, cursor).doOnSubscribe(onSubscribe::accept).subscribe(onResult::accept, onError::accept);
    }

    /** The next page of all trips. */
    public final void loadMoreAll() {
        filter = FILTER_ALL;
        LinePayResultConsumer onSubscribe = new LinePayResultConsumer(this, 3);
        LinePayResultConsumer onResult = new LinePayResultConsumer(this, 4);
        TripListConsumer onError = new TripListConsumer(this, 0);
        page(filter, cursor).doOnSubscribe(onSubscribe::accept).subscribe(onResult::accept, onError::accept);
    }

    /** Pays the outstanding trip again; LINE Pay trips redirect to LINE Pay (linePayResult). */
    public final void payOutstanding() {
        RentalHistory trip = outstandingTrip != null ? outstandingTrip : rental;
        if (trip == null || trip.getId() == null) {
            return;
        }
        LinePayResultConsumer onSubscribe = new LinePayResultConsumer(this, 0);
        LinePayResultConsumer onResult = new LinePayResultConsumer(this, 1);
        RefundResultConsumer onError = new RefundResultConsumer(this, 1);
        tripApi.payTrip(preferenceHelper.getAuthorizationHeader(), trip.getId())
                .subscribeOn(Schedulers.io())
                .map(HistoryDetailViewModel::toResource)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe::accept)
                .subscribe(onResult::accept, onError::accept);
    }

    /** One trip by id into rentalLiveData (loading first); the detail screen shows its rows. */
    public final void fetchRental(String id) {
        rentalLiveData.setValue(Resource.loading(null));
        tripApi.getTrip(preferenceHelper.getAuthorizationHeader(), id)
                .subscribeOn(Schedulers.io())
                .map(HistoryDetailViewModel::toResource)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::track)
                .subscribe(resource -> {
                    if (resource.hasData()) rental = resource.data;
                    rentalLiveData.setValue(resource);
                }, error -> rentalLiveData.setValue(Resource.error(0, "", null)));
    }
}
