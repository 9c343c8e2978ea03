package api;

import app.model.TripBonus;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The trip bonus piggy bank (VehicleHolder, TripBonusViewModel). */
public interface SettingsApi {

    @GET("v2/trip_bonus")
    Single<Response<TripBonus>> getTripBonus(@Header("Authorization") String authorization);

    /** Redeems the saved-up bonus as a coupon. */
    @POST("v2/trip_bonus/redemption")
    Single<Response<TripBonus>> redeemTripBonus(@Header("Authorization") String authorization);
}
