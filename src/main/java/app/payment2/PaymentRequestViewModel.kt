package app.payment2

import androidx.lifecycle.b0_2
import app.data.repositories.PaymentRequestRepo
import app.model.ExpenseDetail
import app.model.PaymentRequest
import app.result2.Resource
import lifecycle.DisposableViewModel

class PaymentRequestViewModel() : DisposableViewModel() {

	/**
	 * Each public field exposes the same holder instance as its private counterpart.
	 */
	private val _requestResult = b0_2<Resource<PaymentRequest>>()
	val requestResult: b0_2<Resource<PaymentRequest>> = _requestResult

	private val _creditCardResult = b0_2<Resource<ExpenseDetail>>()
	val creditCardResult: b0_2<Resource<ExpenseDetail>> = _creditCardResult

	private val _errorResult = b0_2<Resource<Any>>()
	val errorResult: b0_2<Resource<Any>> = _errorResult

	/**
	 * Null when built with the no-argument constructor, which makes fetchPaymentRequest return
	 * early.
	 */
	var repository: PaymentRequestRepo? = null

	constructor(repo: PaymentRequestRepo) : this() {
		this.repository = repo
	}
}
