/*
 * Registers and removes this device's FCM token with the server, and each call emits the Response
 * without a body.
 */
package api;

import com.galmetia.goshare.data.remote.apireqbody.TokenRequestBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The FCM token of this device (FcmTokenSync, LogoutListener). */
public interface PushApi {

    @POST("v1/fcm_tokens")
    Observable<Response<Void>> uploadFcmToken(@Header("Authorization") String authorization,
                                              @Body TokenRequestBody body);

    @HTTP(method = "DELETE", path = "v1/fcm_tokens", hasBody = true)
    Observable<Response<Void>> unregisterToken(@Header("Authorization") String authorization,
                                               @Body TokenRequestBody body);
}
