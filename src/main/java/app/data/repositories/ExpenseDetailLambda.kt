/*
 * Fetches one expense by id with the stored access token. A 200 response goes to toResult, and any
 * other status becomes an error Resource.
 */
package app.data.repositories

import app.model.ExpenseDetail
import app.result2.Resource
import app.util.toResult

suspend fun PaymentRequestRepo.fetchExpenseDetail(
    expenseId: String
): Resource<ExpenseDetail> {
    val response = paymentService.getExpense(
        token = preferenceHelper.getAccessTokenWithType(),
        expenseId = expenseId
    )
    return when (response.code()) {
        200 -> {
            toResult(
                response
            )
        }
        else -> {
            // The error keeps the HTTP status and the error body text (empty when absent), with
            // null data.
            @Suppress("UNCHECKED_CAST")
            Resource.error(response.code(), response.errorBody()?.string() ?: "", null) as Resource<ExpenseDetail>
        }
    }
}
