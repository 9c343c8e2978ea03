/*
 * Retrofit calls for missions, each passing the token in the Authorization header and emitting the
 * whole Response once, so callers can check the status code. The three GETs each return one
 * ListResponse page, and submitAction returns the updated Mission.
 */
package api;

import java.util.HashMap;

import api.response.ListResponse;

import app.model.Mission;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Missions (SettingsHolder, MissionViewModel). */
public interface MissionApi {

    /**
     * Filters by state only and leaves the page size to the server.
     */
    @GET("v2/missions")
    Single<Response<ListResponse>> fetchMissions(@Header("Authorization") String authorization,
                                                 @Query("state") int state);

    /**
     * Same endpoint and state filter as fetchMissions, with the size query capping the page.
     */
    @GET("v2/missions")
    Single<Response<ListResponse>> fetchMissionsPage(@Header("Authorization") String authorization,
                                                     @Query("state") int state,
                                                     @Query("size") int size);

    /**
     * Paged by cursor, where the cursor of one ListResponse goes into the next call.
     */
    @GET("v2/missions/history")
    Single<Response<ListResponse>> fetchMissionHistory(@Header("Authorization") String authorization,
                                                       @Query("filter") int filter,
                                                       @Query("size") int size,
                                                       @Query("cursor") String cursor);

    /** Body: action. */
    @POST("v2/missions/{mission_id}/actions")
    Single<Response<Mission>> submitAction(@Header("Authorization") String authorization,
                                           @Path("mission_id") String missionId,
                                           @Body HashMap body);
}
