/*
 * Declares the Retrofit endpoints for sign-in by SMS code, token refresh, the user's profile,
 * associations, corporate and verification e-mail, the profile image and payment settings. Each
 * method returning a Single gives a deferred RxJava request that runs only when subscribed. Most
 * of these wrap the body in Response, so callers read the HTTP status and error body themselves
 * instead of receiving an error for non-2xx codes. requestToken instead returns a Call, which is
 * run synchronously with execute(). Every credential arrives as an Authorization header argument,
 * so the interface keeps no token state between calls.
 */
package app.api;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.model.AuthToken;
import app.model.Association;
import app.model.PresignedUpload;
import app.model.TripSchedule;
import app.model.UserProfile;

import api.response.SmsCodeResponse;

import retrofit2.Call;
import retrofit2.Response;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserApi {

    /**
     * The HashMap body goes through the configured converter, so its keys become the JSON object's
     * fields exactly as the caller put them; no field is fixed here.
     */
    @POST("v1/sms_code")
    @Headers("Content-Type: application/json")
    Single<Response<SmsCodeResponse>> requestSmsCode(@Body HashMap<String, Object> hashmap);

    @POST("oauth/token")
    @FormUrlEncoded
    Single<Response<AuthToken>> loginWithSmsCode(@Header("Authorization") String clientId,
                                                         @Field("grant_type") String grantType,
                                                         @Field("username") String mobileNumber,
                                                         @Field("uuid") String deviceId,
                                                         @Field("sms_code") String smsCode,
                                                         @Field("code_verifier") String codeVerifier);

    /**
     * Posts to the same oauth/token path as loginWithSmsCode, but sends refresh_token in place of
     * username, sms_code and code_verifier. Which grant applies depends on the grantType string
     * the caller passes.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Single<Response<AuthToken>> refreshToken(@Header("Authorization") String clientId,
                                                     @Field("grant_type") String grantType,
                                                     @Field("uuid") String deviceUuid,
                                                     @Field("refresh_token") String refreshToken);

    /**
     * The refresh as a blocking call, for AuthApiClient on OkHttp's own thread: same endpoint and
     * fields as refreshToken.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Call<AuthToken> requestToken(@Header("Authorization") String clientId,
                                 @Field("grant_type") String grantType,
                                 @Field("uuid") String deviceUuid,
                                 @Field("refresh_token") String refreshToken);

    /**
     * Needs both the caller's access token in the header and a JSON map body, unlike
     * requestSmsCode, which sends no Authorization header.
     */
    @POST("v1/users/associations/sms_code")
    @Headers("Content-Type: application/json")
    Single<Response<SmsCodeResponse>> requestAssociationSmsCode(@Header("Authorization") String accessToken,
                                                                        @Body HashMap<String, Object> hashmap);

    @GET("v1/users/self")
    @Headers("Content-Type: application/json")
    Single<Response<UserProfile>> getSelfUser(@Header("Authorization") String accessToken);

    @GET("v1/users/restricted_self")
    Single<Response<UserProfile>> getRestrictedUser(@Header("Authorization") String token);

    /**
     * Sends a PATCH to v1/users with the header value passed as clientId, and returns the
     * resulting UserProfile.
     */
    @PATCH("v1/users")
    @Headers("Content-Type: application/json")
    Single<Response<UserProfile>> createUser(@Header("Authorization") String clientId,
                                                     @Body HashMap<String, Object> hashmap);

    @POST("v1/corporate_email")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> updateCorporateEmail(@Header("Authorization") String accessToken,
                                                        @Body HashMap<String, Object> hashmap);

    @POST("v1/users/associations")
    @Headers("Content-Type: application/json")
    Single<Response<Association>> getAssociations(@Header("Authorization") String accessToken);

    @PUT
    Single<Response<Void>> uploadImage(@Url String url, @Body RequestBody body);

    @GET("v1/users/image")
    Single<Response<PresignedUpload>> getUserImage(@Header("Authorization") String accessToken);

    @GET("v1/users/image_upload_url")
    Single<Response<PresignedUpload>> getImageUploadUrl(@Header("Authorization") String accessToken);

    @GET
    @Streaming
    Single<ResponseBody> downloadFile(@Url String fileUrl);

    @POST("v1/verification_email")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> sendVerificationEmail(@Header("Authorization") String accessToken,
                                                         @Body HashMap<String, Object> body);

    /**
     * Also a POST with no body parameter, so an empty body is sent. The reply is parsed as a
     * UserProfile.
     */
    @POST("v1/reverification_email")
    @Headers("Content-Type: application/json")
    Single<Response<UserProfile>> resendVerificationEmail(@Header("Authorization") String accessToken);

    @GET("v1/relics")
    @Headers("Content-Type: application/json")
    Single<Response<TripSchedule>> getRelics(@Header("Authorization") String token);

    @POST("v1/recorporate_email")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> resendCorporateEmail(@Header("Authorization") String accessToken);

    @POST("v1/users/associations/bind")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> bindAssociation(@Header("Authorization") String accessToken,
                                                   @Body HashMap<String, Object> body);

    @HTTP(method = "DELETE", path = "v1/users/corporate", hasBody = false)
    @Headers("Content-Type: application/json")
    Single<Response<Void>> deleteCorporateUser(@Header("Authorization") String accessToken);

    @HTTP(method = "DELETE", path = "v1/users/dl_license", hasBody = false)
    @Headers("Content-Type: application/json")
    Single<Response<Void>> deleteDriverLicense(@Header("Authorization") String authToken);


    /** The payment method and reward-point deduction: {payment_method, reward_deduction}. */
    @retrofit2.http.PATCH("v1/users/payment")
    @Headers("Content-Type: application/json")
    Single<Response<app.model.UserPayment>> updatePaymentMethod(@Header("Authorization") String accessToken,
                                                               @Body HashMap<String, Object> body);
}
