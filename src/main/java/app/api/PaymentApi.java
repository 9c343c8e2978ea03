package app.api;

import java.util.HashMap;

import api.response.UserPaymentSettingsApiResponse;

import app.model.CreditCard;
import app.model.UserPayment;
import app.model.UserProfile;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

/**
 * Payment settings and the bound card. Tokens are passed per call in the Authorization header, as in
 * UserApi.
 */
public interface PaymentApi {

    /** The user's payment settings (card, payment and expense states, pass and wallet). */
    @GET("v1/users/payment")
    Single<Response<UserPayment>> getPayment(@Header("Authorization") String accessToken);

    /** Same settings, read to check the payment state. */
    @GET("v1/users/payment")
    Single<Response<UserPayment>> checkPaymentStatus(@Header("Authorization") String accessToken);

    /** The bound card; 404 when none is bound. */
    @GET("v1/users/credit_card")
    Single<Response<CreditCard>> getConfigInfo(@Header("Authorization") String accessToken);

    @GET("v1/users/credit_card")
    Single<Response<CreditCard>> getCreditCard(@Header("Authorization") String accessToken);

    @GET("v2/users/payment_settings")
    Single<Response<UserPaymentSettingsApiResponse>> getUserPaymentSettings(@Header("Authorization") String accessToken,
                                                                             @Query("locale") String locale);

    @GET("v2/users/payment_settings")
    Single<Response<app.model.Coupon2>> getPaymentDetail(@Header("Authorization") String accessToken,
                                                                       @Header("Accept-Language") String language);

    @PATCH("v1/users/invoice")
    @Headers("Content-Type: application/json")
    Single<Response<UserProfile>> updateInvoice(@Header("Authorization") String accessToken,
                                                @Body HashMap<String, Object> body);

    /** Binds a card: the gateway's prime and the holder's name; the reply may carry a 3-D Secure page. */
    @retrofit2.http.POST("v1/users/credit_card")
    Single<Response<app.model.UploadPrime>> uploadPrime(@Header("Authorization") String accessToken,
                                                        @Body HashMap<String, Object> body);

    /** The card-holder (KYC) setting the card form follows. */
    @GET("v1/users/kyc_setting")
    Single<Response<app.model.KycSetting>> getKycSetting(@Header("Authorization") String accessToken);
}
