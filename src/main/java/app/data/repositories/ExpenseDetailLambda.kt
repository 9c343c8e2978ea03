package app.data.repositories

import app.model.Expense
import app.result2.Resource
import app.util.UiUtils

suspend fun PaymentRequestRepo.fetchExpenseDetail(
    expenseId: String
): Resource<Expense> {
    val response = paymentService.getExpense(
        token = preferenceHelper.getAccessTokenWithType(),
        expenseId = expenseId
    )
    // Only 200 goes through UiUtils.toResult; any other code, including other 2xx, becomes an
    // error with null data.
    return when (response.code()) {
        200 -> {
            UiUtils.toResult(
                response
            )
        }
        else -> {
            Resource.error(response.code(), response.errorBody()?.toString() ?: "", null)
        }
    }
}
