/*
 * Fetches rental data from the server and keeps a local scooter table in step with change lists.
 * loadRentData reads the stored authorization header, calls the rent API and wraps the reply in a
 * Resource. updateCache applies a response's deleted ids and then its updated scooters to the DAO.
 */
package app.data.repositories;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import io.reactivex.Single;

import api.response.ScooterListResponse;

import app.api.RentDataApi;
import app.api.RideDataApi;
import app.api.ReservationApi;

import app.model.ScooterRide;

import app.result2.Resource;

import app.scooter.data.ScooterDao;

import java.util.Iterator;

import io.reactivex.schedulers.Schedulers;

/**
 * 從伺服器取得與租賃相關資料 (出行)
 */
public final class RentDataRepository {
    public final ScooterDao localCache;
    public final RideDataApi remoteSource;
    public final RentDataApi apiService;
    public final PreferenceHelper preferences;
    public final ReservationApi storage;

    public RentDataRepository(
            ScooterDao scooterDao,
            RideDataApi remoteRideDataCache,
            RentDataApi apiService,
            ReservationApi storage,
            PreferenceHelper preferenceHelper) {
        this.localCache = scooterDao;
        this.remoteSource = remoteRideDataCache;
        this.apiService = apiService;
        this.storage = storage;
        this.preferences = preferenceHelper;
    }

    public final Single<Resource<ScooterRide>> loadRentData() {
        String authorization = this.preferences.getAuthorizationHeader();
        RentDataApi api = this.apiService;
        // The header is read anew on each call, so a token changed in preferences applies to the
        // next request. subscribeOn moves the request and the map onto Schedulers.io(), and
        // callers pick their own observeOn thread.
        return api.getRentData(authorization).subscribeOn(Schedulers.io()).map(Resource::fromResponse);
    }

    public final void updateCache(ScooterListResponse response) {
        // Empty lists skip the DAO calls. Deletions run before inserts, so a scooter whose id is
        // in both lists is removed and then written back from the updated list.
        if (response.getDeletedIds().size() != 0) {
            ScooterDao dao = this.localCache;
            Iterator iterator = response.getDeletedIds().iterator();

            while (iterator.hasNext()) {
                String id = (String) iterator.next();
                dao.deleteById(id);
            }
        }

        if (response.getUpdatedScooters().size() != 0) {
            this.localCache.insertAll(response.getUpdatedScooters());
        }
    }


    /** The route to the reserved scooter (RentalViewModel); set by whoever builds the repository's APIs. */
    public app.api.RouteApi routeApi;
}
