package app.api;

import api.response.ScooterListResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The scooter list kept in the local cache (RentDataRepository's remote source; ResultHandler's
 * default kind stores the answer). Also imported as app.api.ScooterRemoteApi: this one serves both.
 */
public interface RideDataApi {

    /** One page of scooters from the cursor; the answer carries the next cursor. */
    @GET("v2/scooters")
    Single<Response<ScooterListResponse>> getScooters(@Header("Authorization") String authorization,
                                                      @Query("cursor") String cursor);
}
