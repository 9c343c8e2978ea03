package app.payment2

import app.data.repositories.doAPI
import app.data.repositories.fetchPaymentRequest
import app.model.PaymentRequest
import app.result2.Resource

suspend fun PaymentRequestViewModel.fetchPaymentRequest() {
    // Without a repository the call returns before suspending, and requestResult keeps its value.
    val repo = repository ?: return
    // doAPI runs the request on the IO dispatcher and answers an empty error when it throws
    @Suppress("UNCHECKED_CAST")
    val response = doAPI(Resource.emptyError<PaymentRequest>()) { repo.fetchPaymentRequest() } as Resource<PaymentRequest>?
    if (response != null) {
        // A null response is never posted, so observers keep the previous result.
        requestResult.postValue(response)
    }
}
