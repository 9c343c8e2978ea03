package app.data.repositories

import app.api.RewardPromotionApi
import app.model.RewardPromotionState
import app.result2.Resource
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardRepo(
    private val preferenceHelper: PreferenceHelper,
    private val rewardService: RewardPromotionApi
) {

    suspend fun fetchReward(
    ): Resource<RewardPromotionState> {
        // The request runs on the IO dispatcher, whichever dispatcher the caller is on.
        return withContext(Dispatchers.IO) {
            val response = rewardService.getRewardPromotions(
                token = preferenceHelper.getAccessTokenWithType()
            )
            when (response.code()) {
                200 -> {
                    // A 200 with a null body becomes RewardPromotionState(), so success never
                    // carries null data.
                    Resource.success(
                        response.body() ?: RewardPromotionState()
                    )
                }
                else -> {
                    // Errors also carry RewardPromotionState(), so callers can read data without
                    // a null check.
                    Resource.error(response.code(), response.errorBody()?.string() ?: "", RewardPromotionState()) as Resource<RewardPromotionState>
                }
            }
        }
    }
}
