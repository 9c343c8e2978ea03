/*
 * Gson-mapped summary of one charge; because it implements ExpenseType, ExpenseTypeLabels can pick
 * a display label from its type code.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Expense(
    @SerializedName("type") override var type: Int = 0,
    @SerializedName("amount") var amount: Int = 0,
    @SerializedName("expire_time") var expireTime: Long = 0,
    @SerializedName("expense_id") var expenseId: String,
    @SerializedName("is_expired") var isExpired: Boolean = false,
    @SerializedName("currency") var currency: String
) : ExpenseType
