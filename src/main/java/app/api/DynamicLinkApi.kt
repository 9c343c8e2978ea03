/*
 * Retrofit endpoint that resolves a dynamic link, sent as the dynamic_link query parameter with an
 * Authorization header.
 */
package app.api

import api.response.DynamicLinkApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DynamicLinkApi {
  @GET("v1/dynamic_links")
  suspend fun getDynamicLink(
    @Header("Authorization") token:String,
    @Query("dynamic_link") link:String): Response<DynamicLinkApiResponse>

}
