package app.service;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.model.Coupon2;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The purchased add-on's tariff (the scooter panel's price detail, through RentalViewModel.tariffLoader):
 * the session gives the token, the API the add-on plan in the user's language.
 */
public final class AddOnPlanService {
    public final PreferenceHelper session;
    public final Api api;

    public AddOnPlanService(PreferenceHelper session, Api api) {
        this.session = session;
        this.api = api;
    }

    public interface Api {
        /** The add-on plan the user bought, with its discount. */
        @GET("v2/add_ons/plans")
        Single<Response<Coupon2>> fetchAddOnPlans(@Header("Authorization") String authorization,
                                                  @Header("Accept-Language") String language);
    }
}
