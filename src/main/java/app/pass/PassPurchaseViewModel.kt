package app.pass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.PassPaymentData
import app.model.TravelPassPlan
import app.service.AuthService
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import io.reactivex.Single
import kotlinx.coroutines.launch
import lifecycle.DisposableViewModel
import retrofit2.Response

/**
 * Buying one pass plan from the purchase sheet with the user's payment method (0 card, 1 LINE Pay)
 * and the reward points deducted; the answer goes to purchaseResult.
 */
class PassPurchaseViewModel(
    private val repo: TravelPassRepo,
    private val preferences: PreferenceHelper,
    private val authService: AuthService
) : DisposableViewModel() {

    val purchaseResult = MutableLiveData<Response<Any>>()

    /** The plan on the sheet and the points deducted from its price. */
    var passPlan: TravelPassPlan? = null
    var rewardDeduction: Int = 0

    fun getPurchaseParams(): PassPaymentData =
        PassPaymentData(passPlan?.travelPassId, null, rewardDeduction, null, preferences.paymentMethod)

    fun purchasePassNewApi(data: PassPaymentData) {
        viewModelScope.launch { purchaseResult.value = repo.purchasePass(data) }
    }

    /** Fetches the session again (after the purchase said the sign-up is incomplete). */
    fun refreshToken(): Single<*> = authService.sessionTask()
}
