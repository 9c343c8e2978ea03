package app.payment2

import app.data.repositories.DoApiCoroutine
import app.data.repositories.PaymentRequestLambda
import app.model.PaymentRequest
import app.result2.Resource
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import vk.q0_2

suspend fun PaymentRequestViewModel.fetchPaymentRequest() {
    // Without a repository the call returns before suspending, and requestResult keeps its value.
    val repo = repository ?: return
    // the dispatching helper takes the continuation as its first argument
    @Suppress("UNCHECKED_CAST")
    val response = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        com.google.gson.internal.b_2.u(continuation, q0_2.b, DoApiCoroutine(Resource.create(), null, PaymentRequestLambda(repo, null)))
    } as Resource<PaymentRequest>?
    if (response != null) {
        // A null response is never posted, so observers keep the previous result.
        requestResult.k(response)
    }
}
