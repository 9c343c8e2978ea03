/*
 * Retrofit endpoints for email verification, each sending the caller's token in the Authorization
 * header.
 */
package app.api

import api.response.PromotionVeriApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface EmailVerificationApi {
  /**
   * Posts an arbitrary JSON map; Response<Void> means only the status is available.
   */
  @POST("v1/emails/verification")
  @Headers("Content-Type: application/json")
  suspend fun postEmailVerification(
    @Header("Authorization") authorization: String,
    @Body body: HashMap<String, Any>
  ): Response<Void>

  /**
   * Looks up the verification state for one coupon via the coupon_id query.
   */
  @GET("v1/emails/verification")
  suspend fun getEmailVerification(
    @Header("Authorization") authorization: String,
    @Query("coupon_id") couponId: String
  ): Response<PromotionVeriApiResponse>
}
