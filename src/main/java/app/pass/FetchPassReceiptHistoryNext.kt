/*
 * Loads the page after nextCursor and publishes it to receiptHistoryNext, updating the cursor only
 * when data came back.
 */
package app.pass

import api.response.TravelPassApiResponse
import java.util.Objects

internal suspend fun PassViewModel.fetchPassReceiptHistoryNext() {
    // Nothing is fetched or published while nextCursor is null.
    nextCursor?.let { cursor ->
        val result = repo.getPassReceiptHistoryNext(cursor)
        Objects.toString(result)
        if (result.hasData())
            nextCursor = (result.data as TravelPassApiResponse?)?.nextCursor
        receiptHistoryNext.value = result
    }
}
