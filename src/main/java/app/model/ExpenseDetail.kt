/*
 * Gson-mapped full view of one expense, which adds a creation time, the rental it belongs to and
 * optional attachments to the fields Expense carries.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle attachments being null, not just empty.
 */
data class ExpenseDetail(
    @SerializedName("type") override var type: Int = 0,
    @SerializedName("amount") var amount: Int = 0,
    @SerializedName("expire_time") var expireTime: Long = 0,
    @SerializedName("create_time") var createTime: Long = 0,
    @SerializedName("expense_id") var expenseId: String,
    @SerializedName("is_expired") var isExpired: Boolean = false,
    @SerializedName("currency") var currency: String,
    @SerializedName("rental_detail") var rentalDetail: RentalDetail,
    @SerializedName("attachments") var attachments: List<ExpenseAttachment>? = null
) : ExpenseType {

    fun getRentalTotal(): Long {
        return rentalDetail.tripStartTime
    }
}
