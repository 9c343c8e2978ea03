/*
 * Loads the first receipt page and always publishes the result to receiptHistory.
 */
package app.pass

import api.response.TravelPassApiResponse

internal suspend fun PassViewModel.fetchPassReceiptHistoryFirst() {
    val result = repo.getPassReceiptHistory()
    // When the result has no data, nextCursor keeps its previous value.
    if (result.hasData())
        nextCursor = (result.data as TravelPassApiResponse?)?.nextCursor
    receiptHistory.value = result
}
