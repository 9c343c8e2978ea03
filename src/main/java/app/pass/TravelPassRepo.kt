package app.pass

import app.api.TravelPassApi
import app.model.PassPaymentData
import app.result2.Resource
import retrofit2.Response
import app.util.AppUtils
import com.galmetia.goshare.data.local.pref.PreferenceHelper

/**
 * Repository for All related to the Travel Pass
 */
class TravelPassRepo(
    private val preferenceHelper: PreferenceHelper,
    private val travelPassApiService: TravelPassApi
) {
    /**
     * Fetches the current travel passes
     */
    suspend fun fetchCurrentTravelPasses() =
        travelPassApiService.getTravelPasses(
            this.preferenceHelper.getAccessTokenWithType(),
            AppUtils.getLocaleTag()
        )

    /**
     * Fetch a page of summaries of travel pass purchases.
     */
    suspend fun fetchPassReceiptHistoryFirst() = travelPassApiService.getUserTravelPassesBySize(
        this.preferenceHelper.getAccessTokenWithType(),
        HISTORY_PAGE_SIZE_FIRST,
        AppUtils.getLocaleTag()
    )

    /**
     * The cursor comes from an earlier page. Pages after the first hold 5 items. The token and
     * locale tag are read again on every call.
     */
    suspend fun fetchPassReceiptHistoryNext(cursor: String) =
        travelPassApiService.getUserTravelPasses(
            this.preferenceHelper.getAccessTokenWithType(),
            HISTORY_PAGE_SIZE_NEXT,
            cursor,
            AppUtils.getLocaleTag()
        )

    /**
     * Fetch the details of a specific travel pass
     */
    suspend fun fetchTravelPassDetail(passId: String) =
        travelPassApiService.getUserTravelPass(
            this.preferenceHelper.getAccessTokenWithType(),
            passId,
            AppUtils.getLocaleTag()
        )

    /** The calls above as resources: the body on a 2xx, else the HTTP code and error text. */
    suspend fun getCurrentPasses() = Resource.fromResponse(fetchCurrentTravelPasses())

    suspend fun getPassReceiptHistory() = Resource.fromResponse(fetchPassReceiptHistoryFirst())

    suspend fun getPassReceiptHistoryNext(cursor: String) = Resource.fromResponse(fetchPassReceiptHistoryNext(cursor))

    suspend fun getPassDetail(passId: String) = Resource.fromResponse(fetchTravelPassDetail(passId))

    /** Buys a pass; LINE Pay purchases answer a page to finish paying on. */
    @Suppress("UNCHECKED_CAST")
    suspend fun purchasePass(data: PassPaymentData) =
        travelPassApiService.postTravelPass(this.preferenceHelper.getAccessTokenWithType(), data) as Response<Any>

    companion object {
        // The first history page asks for 10 items.
        private const val HISTORY_PAGE_SIZE_FIRST = 10
        private const val HISTORY_PAGE_SIZE_NEXT = 5
    }
}
