/*
 * Retrofit endpoints that post the user's agreements as a JSON map (status only) and read them
 * back as an AgreementResponse.
 */
package app.api

import api.response.AgreementResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserAgreementApi {
  @POST("v2/users/agreements")
  @Headers("Content-Type: application/json")
  suspend fun postUserAgreements(
    @Header ("Authorization") token:String,
    @Body body:HashMap<String, Any>): Response<Void>

  @GET("v2/users/agreements")
  suspend fun getUserAgreements(@Header ("Authorization") token: String): Response<AgreementResponse>
}
