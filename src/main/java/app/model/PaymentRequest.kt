/*
 * Gson model grouping a payment request's numeric state with its lists of outstanding rentals and
 * expenses.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PaymentRequest(
    @SerializedName("payment_request_state") private var paymentRequestState: Int,
    @SerializedName("outstanding_rentals")var outstandingRentals: List<RentalDetail>,
    @SerializedName("expenses") var expenses: List<Expense>
)
