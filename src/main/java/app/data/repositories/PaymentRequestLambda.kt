/*
 * Fetches the expense list with the stored access token and maps the HTTP status to a Resource. It
 * resets the stored payment request state to 0 when a 200 response has an empty expenses list or
 * when the status is 404.
 */
package app.data.repositories

import app.model.PaymentRequest
import app.result2.Resource
import app.util.toResult

suspend fun PaymentRequestRepo.fetchPaymentRequest(): Resource<PaymentRequest> {
    val response = paymentService.getExpenses(
         token = preferenceHelper.getAccessTokenWithType()
    )
    return when (response.code()) {
        200 -> {
            response.body()?.let {
                //如果沒有payment request，就要把狀態改為無付款
                if (it.expenses?.isEmpty() == true) {
                    preferenceHelper.setPaymentRequestState(0)
                }
            }
            toResult(
                response
            )
        }
        else ->{
            // Error codes other than 404 leave the stored state as it was.
            if (response.code() == 404)
            {
                //如果沒有payment request，就要把狀態改為無付款
                preferenceHelper.setPaymentRequestState(0)
            }
            @Suppress("UNCHECKED_CAST")
            Resource.error(response.code(), response.errorBody()?.string() ?: "", null) as Resource<PaymentRequest>
        }
    }
}
