package app.pass

import androidx.datastore.preferences.protobuf.l_2
import app.api.TravelPassApi
import app.util.AppUtils
import com.galmetia.goshare.data.local.pref.PreferenceHelper

/**
 * Repository for All related to the Travel Pass
 */
class TravelPassRepo(
    private val preferenceHelper: PreferenceHelper,
    private val travelPassApiService: TravelPassApi
) : l_2() {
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

    companion object {
        // The first history page asks for 10 items.
        private const val HISTORY_PAGE_SIZE_FIRST = 10
        private const val HISTORY_PAGE_SIZE_NEXT = 5
    }
}
