/*
 * Holds promotion-screen state: the paging cursor shared by the first and next fetch functions,
 * and single-event LiveData results that the fragments observe. Email sends run in viewModelScope
 * and post the raw Retrofit Response.
 */
package promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import kotlinx.coroutines.launch
import lifecycle.SingleEventLiveData
import api.response.CooperatedPromotionsApiResponse
import api.response.PromotionVeriApiResponse
import app.result2.Resource
import retrofit2.Response
import java.io.IOException

class PromotionViewModel(
    preferenceHelper: PreferenceHelper,
    val promotionRepo: PromotionRepo
): ViewModel() {

    /**
     * Written by the first and next fetches only after a load that returned data; while null,
     * including before the first load, fetching the next page does nothing.
     */
    var nextCursor: String? = null

    val promotions = SingleEventLiveData<Resource<CooperatedPromotionsApiResponse>>()
    val morePromotions = SingleEventLiveData<Resource<CooperatedPromotionsApiResponse>>()
    val sendEmailResult: SingleEventLiveData<Response<Void>> = SingleEventLiveData()
    val checkEmailResult: SingleEventLiveData<Response<PromotionVeriApiResponse>> = SingleEventLiveData()

    fun sendEmailVerification(couponId: String, email: String) {
        viewModelScope.launch {
            try {
                val r = promotionRepo.sendEmailVerification(couponId, email)
                sendEmailResult.postValue(r)
            } catch (e: IOException) {
                // No Response exists when the request never completes, so nothing is posted.
            }
        }
    }

    /**
     * Aliases that forward unchanged to sendEmailVerification and to the fetch extension
     * functions.
     */
    fun sendEmail(couponId: String, email: String) = sendEmailVerification(couponId, email)

    fun fetchFirstPromotions() = fetchCooperatedPromotionsFirst()

    fun fetchNextPromotions() = fetchCooperatedPromotionsNext()
}
