/*
 * Fetches one expense's detail through the view model's repository on the IO dispatcher. A
 * non-null result is published to the view model's credit card result. If there is no repository,
 * the job returns without fetching.
 */
package app.payment2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result2.Resource
import app.model.ExpenseDetail
import app.data.repositories.doAPI
import app.data.repositories.fetchExpenseDetail

class FetchExpenseDetailJob(private val viewModel: PaymentRequestViewModel, private val expenseId: String) {
    suspend fun run() {
        val repository = viewModel.repository ?: return
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO) {
            doAPI(Resource.emptyError<ExpenseDetail>()) { repository.fetchExpenseDetail(expenseId) }
        } as Resource<ExpenseDetail>?

        if (result != null) {
            // Assigning to the view model's value is what notifies whoever observes that result.
            viewModel.creditCardResult.value = result
        }
    }
}
