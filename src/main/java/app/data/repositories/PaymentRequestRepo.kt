/*
 * The repository holds the token source and the expense API. doExpensePayment pays one expense by
 * id through doApiWithEmptyResp. The top-level extension functions in this package reach both
 * public properties.
 */
package app.data.repositories

import app.api.ExpenseApi
import app.result2.Resource
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import retrofit2.Response

/**
 * 支付費用請求
 */
class PaymentRequestRepo(
    val preferenceHelper: PreferenceHelper,
    val paymentService: ExpenseApi
) {
    suspend fun doExpensePayment(
        expenseId: String
    ): Resource<Any> {
        return doApiWithEmptyResp(
            call = {
                val response: Response<Any> = paymentService.payExpense(
                    token = preferenceHelper.getAccessTokenWithType(),
                    expenseId = expenseId
                )
                when (response.code()) {
                    // A 200 response yields success with an empty string as data, so the response
                    // body is never read.
                    200 -> return@doApiWithEmptyResp Resource.success<Any>("")
                    else -> {
                        return@doApiWithEmptyResp Resource.error(response.code(), response.errorBody()?.string() ?: "", null) as Resource<Any>
                    }
                }
            }
        )
    }
}
