/*
 * Loads the first page of cooperated promotions on the IO dispatcher, wraps the response in a
 * Resource, saves its cursor for paging and posts the result to promotions.
 */
package promotion

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.response.CooperatedPromotionsApiResponse
import app.result2.Resource

internal fun PromotionViewModel.fetchCooperatedPromotionsFirst() {

    viewModelScope.launch {
        val r: Resource<CooperatedPromotionsApiResponse> =
            withContext<Resource<CooperatedPromotionsApiResponse>>(
                Dispatchers.IO
            ) { Resource.fromResponse(promotionRepo.fetchCooperatedPromotionsFirst()) }
        r.toString()
        // The cursor is replaced only when data arrived, so a failed first load leaves nextCursor
        // as it was.
        if (r.hasData()) {
            nextCursor = r.data?.nextCursor
        }
        promotions.postValue(r)
    }

}
