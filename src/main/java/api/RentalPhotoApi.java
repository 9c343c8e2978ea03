package api;

import java.util.HashMap;

import app.model.RentalHistory;
import app.model.RentalPhoto;

import response.HistoryPage;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Trips and their scooter photos (HistoryFetcher, HistoryDetailViewModel, the scan screen).
 * Also imported as app.api.TripApi: this one serves both.
 */
public interface RentalPhotoApi {

    /** One page of trips, newest first; filter 0 personal, 1 business. */
    @GET("v2/trips")
    Single<Response<HistoryPage>> getTrips(@Header("Authorization") String authorization,
                                                   @Query("filter") int filter,
                                                   @Query("limit") int limit,
                                                   @Query("cursor") String cursor);

    /** Pays an outstanding trip. */
    @POST("v2/trips/{id}/payment")
    Single<Response<RentalHistory>> payTrip(@Header("Authorization") String authorization,
                                            @Path("id") String tripId);

    /** A presigned address for the rental's scooter photo. */
    @GET("v2/rentals/{id}/photo")
    Single<Response<RentalPhoto>> getRentalPhoto(@Header("Authorization") String authorization,
                                                 @Path("id") String rentalId);

    /** The uploaded photo of a rental, to view (HistoryDetailPhotoFragment reads its photo_url). */
    @GET("v2/rentals/{id}/photos")
    Single<Response<RentalPhoto>> getRentalPhotos(@Header("Authorization") String authorization,
                                                  @Path("id") String rentalId);

    /** Confirms the uploaded photo; body: action. */
    @POST("v2/rentals/{id}/photo/actions")
    Single<Response<Void>> postAction(@Header("Authorization") String authorization,
                                      @Path("id") String rentalId,
                                      @Body HashMap<String, Object> body);

    /** The presigned upload itself (no token). */
    @PUT
    Single<Response<Void>> uploadPhoto(@Url String url, @Body RequestBody body);

    /** One trip (the history detail screen). */
    @GET("v2/trips/{id}")
    Single<Response<RentalHistory>> getTrip(@Header("Authorization") String authorization,
                                            @retrofit2.http.Path("id") String id);
}
