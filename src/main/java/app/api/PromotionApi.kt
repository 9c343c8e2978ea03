/*
 * Retrofit endpoints for promotions that mix two call styles: the RxJava Single methods run their
 * request only when subscribed, while the suspend coupon-promotion methods run when called from a
 * coroutine. Listings come in pairs, a size-only form that omits the cursor query and a
 * size-plus-cursor form.
 */
package app.api

import api.response.CooperatedPromotionsApiResponse
import api.response.PromotionApiResponse
import app.model.Coupon
import app.model.PopupInfo
import app.model.ReferralInfo
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PromotionApi {
    @POST("v2/promotions")
    @Headers("Content-Type: application/json")
    fun postPromotion(
            @Header("Authorization") token: String,
            @Body body: HashMap<String, Any>
    ): Single<Response<Coupon>>

    @GET("v2/promotions")
    fun getPromotionsBySize(
            @Header("Authorization") token: String,
            @Query("size") size: Int
    ): Single<Response<PromotionApiResponse>>

        @GET("v2/promotions")
    fun getPromotions(
            @Header("Authorization") token: String,
            @Query("size") size: Int,
            @Query("cursor") cursor: String
    ): Single<Response<PromotionApiResponse>>


  @GET("v2/promotions/coupon_promotions")
  suspend fun getCouponPromotionsBySize(
    @Header("Authorization") token: String,
    @Query("size") size: Int
  ): Response<CooperatedPromotionsApiResponse>

  @GET("v2/promotions/coupon_promotions")
  suspend fun getCouponPromotions(
    @Header("Authorization") token: String,
    @Query("size") size: Int,
    @Query("cursor") cursor: String
  ): Response<CooperatedPromotionsApiResponse>

  /**
   * Popup messages depend on the Accept-Language header as well as the token.
   */
  @GET("v2/promotions/dy_messages")
  fun getDyMessages(
    @Header("Authorization") token: String,
    @Header("Accept-Language") acceptLang: String
  ): Single<Response<List<PopupInfo>>>

  @GET("v2/promotions/referrals")
  fun getReferrals(
    @Header("Authorization") token: String
  ): Single<Response<ReferralInfo>>

  @GET
  @Streaming
  fun getPromotionPage(
      @Url url: String
  ): Single<ResponseBody>

  /** MainEventHandler's name for getDyMessages: the home screen's promotion popups in a language. */
  fun fetchProfile(token: String, acceptLang: String): Single<Response<List<PopupInfo>>> =
      getDyMessages(token, acceptLang)
}
