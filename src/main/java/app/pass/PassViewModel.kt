package app.pass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.response.CurrentTravelPassApiResponse
import api.response.TravelPassApiResponse
import app.model.PassPaymentData
import app.model.TravelPassDetail
import app.model.TravelPassPlan
import app.result2.LoadState
import app.result2.Resource
import app.service.AuthService
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lifecycle.DisposableViewModel
import logging.Logger
import retrofit2.Response

/**
 * The travel (day) pass screens: plans on sale and the user's current pass (passState, loaded when
 * the model is made), the receipt history in pages (passHistory, then moreHistory per next page)
 * and one receipt (passReceipt).
 */
class PassViewModel(
    val repo: TravelPassRepo,
    val preferences: PreferenceHelper,
    private val authService: AuthService
) : DisposableViewModel() {

    val passState = MutableLiveData<Resource<CurrentTravelPassApiResponse>>()
    val receiptHistory = MutableLiveData<Resource<TravelPassApiResponse>>()
    val receiptHistoryNext = MutableLiveData<Resource<TravelPassApiResponse>>()
    val passHistory: MutableLiveData<Resource<TravelPassApiResponse>> get() = receiptHistory
    val moreHistory: MutableLiveData<Resource<TravelPassApiResponse>> get() = receiptHistoryNext
    val plans = MutableLiveData<Resource<TravelPassDetail>>()
    val passReceipt = MutableStateFlow<Resource<TravelPassDetail>?>(null)
    val purchaseResult = MutableLiveData<Response<Any>>()

    /** Cursor of the next history page; null when there is none. */
    var nextCursor: String? = null

    /** The plan on the purchase sheet and the points deducted from its price. */
    var passPlan: TravelPassPlan? = null
    var rewardDeduction: Int = 0

    init {
        loadPasses()
    }

    fun loadPasses() {
        passState.value = Resource(LoadState.LOADING, null, null, 0)
        viewModelScope.launch { passState.value = repo.getCurrentPasses() }
    }

    fun refreshHistory() {
        receiptHistory.value = Resource(LoadState.LOADING, null, null, 0)
        viewModelScope.launch { fetchPassReceiptHistoryFirst() }
    }

    fun loadMoreHistory() {
        receiptHistoryNext.value = Resource(LoadState.LOADING, null, null, 0)
        viewModelScope.launch { fetchPassReceiptHistoryNext() }
    }

    /** Loads one receipt into plans and passReceipt. */
    fun loadPassReceipt(userPassId: String) {
        viewModelScope.launch {
            val result = repo.getPassDetail(userPassId)
            plans.value = result
            passReceipt.value = result
        }
    }

    /**
     * Buys the plan with the LINE Pay prime; the purchase answers a page to finish paying on.
     * retryCount is logged only.
     */
    fun onLinePayPrimeReceived(passPlan: TravelPassPlan, retryCount: Int, prime: String) {
        Logger.log("LINE Pay prime for ${passPlan.title}, attempt $retryCount")
        viewModelScope.launch {
            purchaseResult.value = repo.purchasePass(PassPaymentData(passPlan.travelPassId, prime, 0, null, 1))
        }
    }

    /** The purchase sheet's order: its plan, the points deducted and the user's payment method (0 card, 1 LINE Pay). */
    fun getPurchaseParams(): PassPaymentData =
        PassPaymentData(passPlan?.travelPassId, null, rewardDeduction, null, preferences.paymentMethod)

    fun purchasePassNewApi(data: PassPaymentData) {
        viewModelScope.launch { purchaseResult.value = repo.purchasePass(data) }
    }

    /** Fetches the session again (after the purchase said the sign-up is incomplete). */
    fun refreshToken(): Single<*> = authService.sessionTask()
}
