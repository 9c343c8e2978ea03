package app.api;

import java.util.HashMap;

import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;

import app.model.ScooterRide;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Rentals: the current ride's data, reserve, rental code and rent actions (RentDataRepository).
 * Also imported as app.api.RentApi: this one serves both.
 */
public interface RentDataApi {

    /** The current rental with its data so far; an empty body when nothing is rented. */
    @GET("v2/rentals/current/data")
    Single<Response<ScooterRide>> getRentData(@Header("Authorization") String authorization);

    /** Reserve: scooter_id and/or plate, source, corporate_type. */
    @POST("v2/rentals")
    Single<Response<ScooterRide>> requestRent(@Header("Authorization") String authorization,
                                              @Body HashMap<String, Object> body);

    /** A typed or scanned rental code: code, corporate_type. Rents the scooter it names and answers the ride. */
    @POST("v2/rentals/codes")
    Single<Response<ScooterRide>> checkCode(@Header("Authorization") String authorization,
                                            @Body HashMap<String, Object> body);

    /** A rent action (cancel, beep, start, park, pause, return) on the rented scooter. */
    @POST("v2/scooters/{id}/actions")
    Single<Response<ScooterRide>> sendRentAction(@Path("id") String scooterId,
                                                 @Header("Authorization") String authorization,
                                                 @Body ZoneCheckRequestBody body);
}
