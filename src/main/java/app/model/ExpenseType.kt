/*
 * Shared type code for the expense models, plus a helper that turns that code into a label from
 * string resources.
 */
package app.model

import android.content.Context
import com.galmetia.goshare.R

interface ExpenseType {
    val type: Int

    object ExpenseTypeLabels {
        fun getTypeLabel(expenseType: ExpenseType, ctx: Context): String {
            // Codes 0 to 2 each have their own string, and any other value, including a negative
            // one, gets the others label.
            return when (expenseType.type) {
                0 -> ctx.getString(R.string.payment_request_ticket)
                1 -> ctx.getString(R.string.payment_request_dispatch)
                2 -> ctx.getString(R.string.payment_request_repair)
                else -> ctx.getString(R.string.payment_request_others)
            }
        }
    }
}
