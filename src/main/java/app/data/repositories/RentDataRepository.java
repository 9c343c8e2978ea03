package app.data.repositories;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import aj.d_2;

import api.response.ScooterSyncResponse;

import app.api.RentDataApi;
import app.api.RideDataApi;
import app.api.StorageApi;

import app.mapper.ResponseMapper;

import app.model.RentData;

import app.result2.Resource;

import app.scooter.data.ScooterDao;

import java.util.Iterator;

import qj.a_2;

/**
 * 從伺服器取得與租賃相關資料 (出行)
 */
public final class RentDataRepository {
    public final ScooterDao localCache;
    public final RideDataApi remoteSource;
    public final RentDataApi apiService;
    public final PreferenceHelper preferences;
    public final StorageApi storage;

    public RentDataRepository(
            ScooterDao scooterDao,
            RideDataApi remoteRideDataCache,
            RentDataApi apiService,
            StorageApi storage,
            PreferenceHelper preferenceHelper) {
        this.localCache = scooterDao;
        this.remoteSource = remoteRideDataCache;
        this.apiService = apiService;
        this.storage = storage;
        this.preferences = preferenceHelper;
    }

    public final d_2<Resource<RentData>> loadRentData() {
        // The header is read on every call, so a request built after a login change carries the
        // new value.
        String authorization = this.preferences.getAuthorizationHeader();
        RentDataApi api = this.apiService;
        return api.getRentData(authorization).i(a_2.b).c(new ResponseMapper(21));
    }

    /**
     * Deletes run before inserts, so a scooter listed in both ends up stored with its updated
     * data. Both lists must be non-null; an empty one skips the DAO call.
     */
    public final void updateCache(ScooterSyncResponse response) {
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

}
