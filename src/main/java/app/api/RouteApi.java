package app.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Walking route from the user to the reserved scooter (RentalViewModel, through RentDataRepository.routeApi).
 * origin and destination are "lat,lng" text; the answer's JSON carries the encoded polyline.
 */
public interface RouteApi {

    @GET("v2/directions")
    Single<Response<ResponseBody>> fetchRoute(@Header("Authorization") String authorization,
                                              @Header("Accept-Language") String locale,
                                              @Query("origin") String origin,
                                              @Query("destination") String destination);
}
