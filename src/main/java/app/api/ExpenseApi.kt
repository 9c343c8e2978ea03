/*
 * Retrofit endpoints for expenses: list them, fetch one by id, and pay one, all sending the token
 * in the Authorization header.
 */
package app.api

import app.model.ExpenseDetail
import app.model.PaymentRequest
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ExpenseApi {
  @GET("v2/expenses")
  @Headers("Content-Type: application/json")
  suspend fun getExpenses(@Header("Authorization") token: String): Response<PaymentRequest>

  /**
   * Payment sends no body; the expense id in the path selects the target, and the reply is read as
   * untyped Any.
   */
  @POST("v2/expenses/{expense_id}/payment")
  @Headers("Content-Type: application/json")
  suspend fun payExpense(
    @Header("Authorization") token: String,
    @Path("expense_id") expenseId: String
  ): Response<Any>

  @GET("v2/expenses/{expense_id}")
  @Headers("Content-Type: application/json")
  suspend fun getExpense(
    @Header("Authorization") token: String,
    @Path("expense_id") expenseId: String
  ): Response<ExpenseDetail>
}
