/*
 * Retrofit endpoints for scans: create one from a JSON map, upload raw content with PUT to a full
 * URL, and patch it with another map.
 */
package app.api

import app.model.ScanInfo
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ScanApi {
  @POST("v1/scans")
  @Headers("Content-Type: application/json")
  suspend fun postScan(
    @Header("Authorization") token: String,
    @Body body: HashMap<String, Any>
  ): Response<ScanInfo>

  /**
   * Takes an absolute URL and sends no Authorization header, unlike the other two calls.
   */
  @PUT
  suspend fun uploadScan(
    @Url url: String,
    @Body body: RequestBody
  ): Response<Void>

  @PATCH("v1/scans")
  @Headers("Content-Type: application/json")
  suspend fun patchScan(
    @Header("Authorization") token: String,
    @Body body: HashMap<String, Any>
  ): Response<Void>
}
