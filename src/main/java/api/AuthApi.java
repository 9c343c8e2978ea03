package api;

import java.util.HashMap;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Add-on purchase (AuthComponents, AddonPurchaseViewModel). Also imported as app.api.AuthApi and
 * app.api.AddonApi: this one serves them.
 */
public interface AuthApi {

    /** Body: easywallet_token when the wallet gave one, else empty. */
    @POST("v2/add_ons/purchase")
    Single<Response<Object>> purchaseAddon(@Header("Authorization") String authorization,
                                           @Body HashMap<String, Object> body);
}
