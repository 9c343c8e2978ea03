/*
 * Holds the payment request, the expense to pay by card and the last payment outcome as LiveData,
 * each mirrored into a StateFlow for Compose. Fetching and paying need the repository; without
 * one, as after the no-argument constructor, they do nothing.
 */
package app.payment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.data.repositories.PaymentRequestRepo
import app.model.ExpenseDetail
import app.model.PaymentRequest
import app.result2.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lifecycle.DisposableViewModel

class PaymentRequestViewModel() : DisposableViewModel() {

	private val _requestResult = MutableLiveData<Resource<PaymentRequest>>()
	val requestResult: MutableLiveData<Resource<PaymentRequest>> = _requestResult

	private val _creditCardResult = MutableLiveData<Resource<ExpenseDetail>>()
	val creditCardResult: MutableLiveData<Resource<ExpenseDetail>> = _creditCardResult

	private val _errorResult = MutableLiveData<Resource<Any>>()
	val errorResult: MutableLiveData<Resource<Any>> = _errorResult

	/** The three results as state the Compose screens collect. */
	val requestResultView: StateFlow<Resource<PaymentRequest>?> = _requestResult.view()
	val creditCardResultView: StateFlow<Resource<ExpenseDetail>?> = _creditCardResult.view()
	val errorResultView: StateFlow<Resource<Any>?> = _errorResult.view()

	var repository: PaymentRequestRepo? = null

	constructor(repo: PaymentRequestRepo) : this() {
		this.repository = repo
	}

	/**
	 * "Pay now" on the expense shown: charges the user's card for it; the outcome goes to
	 * errorResult (success carries no error) and a success reloads the expense.
	 */
	fun launchCreditCard() {
		val repo = repository ?: return
		// With no loaded expense, or one without an id, no payment starts and errorResult is not
		// touched.
		val expenseId = creditCardResult.value?.data?.expenseId ?: return
		// Setting loading first lets observers show progress; setValue needs the main thread.
		_errorResult.value = Resource.loading(null)
		viewModelScope.launch {
			val result = repo.doExpensePayment(expenseId)
			_errorResult.value = result
			if (result.hasData()) FetchExpenseDetailJob(this@PaymentRequestViewModel, expenseId).run()
		}
	}

	/**
	 * Seeds the flow with the current value and copies every later one; the forever observer is
	 * removed when the view model clears.
	 */
	private fun <T> MutableLiveData<T>.view(): StateFlow<T?> {
		val flow = MutableStateFlow(value)
		val observer = Observer<T> { flow.value = it }
		observeForever(observer)
		addCloseable { removeObserver(observer) }
		return flow
	}
}
