package app.payment2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result2.Resource
import app.model.ExpenseDetail
import app.data.repositories.DoApiCoroutine
import app.data.repositories.ExpenseDetailLambda

class FetchExpenseDetailJob(private val viewModel: PaymentRequestViewModel, private val expenseId: String) {
    suspend fun run() {
        // Without a repository nothing is fetched and the current result stays.
        val repository = viewModel.repository ?: return
        val expenseDetailLambda = ExpenseDetailLambda(repository, expenseId)

        // The request runs on the IO dispatcher; the result is set back on the caller's context.
        val result = withContext(Dispatchers.IO) {
            DoApiCoroutine(Resource.emptyError<ExpenseDetail>(), expenseDetailLambda)
        }

        if (result != null) {
            viewModel.creditCardResult.value = result
        }
    }
}
