/*
 * Retrofit endpoints for travel passes: a paged listing of the user's passes, one pass by id, the
 * v1 listing, and a POST that sends PassPaymentData. Every GET passes the Accept-Language header,
 * so responses follow the caller's language.
 */
package app.api

import api.response.CurrentTravelPassApiResponse
import api.response.PurchaseTravelPassApiResponse
import api.response.TravelPassApiResponse
import app.model.PassPaymentData
import app.model.TravelPassDetail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TravelPassApi {
  /**
   * The first-page form; the next method adds the cursor query for later pages.
   */
  @GET("v2/users/travel_passes")
  suspend fun getUserTravelPassesBySize(
    @Header("Authorization") token: String,
    @Query("size") size: Int,
    @Header("Accept-Language") lang:String
  ): Response<TravelPassApiResponse>

  @GET("v2/users/travel_passes")
  suspend fun getUserTravelPasses(
    @Header("Authorization") token: String,
    @Query("size") size: Int,
    @Query("cursor") cursor: String,
    @Header("Accept-Language") lang:String
  ): Response<TravelPassApiResponse>

  @GET("v2/users/travel_passes/{id}")
  suspend fun getUserTravelPass(
    @Header("Authorization") token:String,
    @Path("id") id:String,
    @Header("Accept-Language") lang:String
  ): Response<TravelPassDetail>


  @GET("v1/travel_passes")
  suspend fun getTravelPasses(
    @Header("Authorization") token:String,
    @Header("Accept-Language") lang:String
  ):Response<CurrentTravelPassApiResponse>

  /**
   * The payment data is serialised as the JSON body; the response is read as
   * PurchaseTravelPassApiResponse.
   */
  @POST("v1/travel_passes")
  @Headers("Content-Type: application/json")
  suspend fun postTravelPass(
    @Header("Authorization") token:String,
    @Body data:PassPaymentData
  ):Response<PurchaseTravelPassApiResponse>
}
