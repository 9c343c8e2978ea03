/*
 * Loads the page after the saved cursor on the IO dispatcher, posts the Resource to morePromotions
 * and moves the cursor forward for the following call.
 */
package promotion

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.response.CooperatedPromotionsApiResponse
import app.result2.Resource

internal fun PromotionViewModel.fetchCooperatedPromotionsNext() {

    viewModelScope.launch {
        // Nothing more to load once there is no cursor
        val cursor = nextCursor ?: return@launch
        val r: Resource<CooperatedPromotionsApiResponse> =
            withContext<Resource<CooperatedPromotionsApiResponse>>(
                Dispatchers.IO
            ) { Resource.fromResponse(promotionRepo.fetchCooperatedPromotionsNext(cursor)) }
        r.toString()
        // A successful page with a null nextCursor ends paging, since the next call then returns
        // early; a failed page keeps the old cursor, so calling again requests the same page.
        if (r.hasData()) {
            nextCursor = r.data?.nextCursor
        }
        morePromotions.postValue(r)
    }

}
