package api;

import app.model.EventInfo;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The home event's animation (LogTagHolder, StartupViewModel, DeviceInfoLoader). Also imported
 * as app.api.AnimApi: this one serves both.
 */
public interface LogApi {

    /** The animation of an event, for the given client type. */
    @GET("v2/events/{event_id}/animation")
    Single<Response<EventInfo>> getAnimation(@Header("Authorization") String authorization,
                                             @Path("event_id") String eventId,
                                             @Query("client_type") int clientType);

    /** Downloads the animation file at the given address. */
    @Streaming
    @GET
    Single<ResponseBody> fetchDeviceInfo(@Url String url);
}
