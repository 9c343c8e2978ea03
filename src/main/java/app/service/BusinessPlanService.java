package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.model.BusinessQuota;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The business tariff of the signed-in corporate account (the scooter panel's price detail, through
 * RentalViewModel.tariffLoader): the session gives the token, the API the allowance plan.
 */
public final class BusinessPlanService {
    public final PreferenceHelper session;
    public final Api api;

    public BusinessPlanService(PreferenceHelper session, Api api) {
        this.session = session;
        this.api = api;
    }

    public interface Api {
        /** The corporate allowance plan: trip quota and discount. */
        @GET("v2/corporates/plans")
        Single<Response<BusinessQuota>> fetchBusinessPlans(@Header("Authorization") String authorization);
    }
}
