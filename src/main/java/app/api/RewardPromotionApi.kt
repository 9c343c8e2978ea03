/*
 * Retrofit endpoint that reads the reward promotion state for the token's user.
 */
package app.api

import app.model.RewardPromotionState
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface RewardPromotionApi {
  @GET("v2/reward_promotions")
  @Headers("Content-Type: application/json")
  suspend fun getRewardPromotions(@Header("Authorization") token: String): Response<RewardPromotionState>
}
