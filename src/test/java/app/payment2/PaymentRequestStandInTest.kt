/*
 * Starts a backend with payment routes and signs a user in by phone. It then adds an unpaid
 * expense of 600 for that user directly through PayRoutes. The ExpenseApi is driven through list,
 * detail and pay calls. The phone field links sign-in to the backend's users map, which is how
 * addExpense finds the user. The gateway flag is flipped so the declined pay and the successful
 * pay act on the same request.
 */
package app.payment2

import android.app.Application
import app.api.ExpenseApi
import app.model.ExpenseType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendServer
import standin.PayRoutes
import standin.SignIn

/**
 * Payment requests (a parking ticket the user owes) through the app's ExpenseApi against the backend
 * stand-in: paying is declined while the card gateway answers unpaid, and the request stays open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRequestStandInTest {
    private lateinit var backend: BackendServer
    private lateinit var pay: PayRoutes
    private lateinit var token: String
    private val phone = "+886900000001"

    @Before
    fun signIn() {
        backend = BackendServer.start(0)
        pay = PayRoutes.install(backend)
        token = "Bearer " + SignIn.signIn(backend, phone).getString("access_token")
    }

    @After
    fun stop() = backend.close()

    @Test
    fun payingAPaymentRequestIsDeclinedByTheUnpaidGatewayAndClosesOncePaid() = runBlocking {
        val expenses = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ExpenseApi::class.java)
        // users is keyed by phone; the !! fails the test here if sign-in did not register that
        // user.
        val ticket = pay.addExpense(backend.users[phone]!!, 0, 600)
        val id = ticket["expense_id"] as String

        val open = expenses.getExpenses(token).body()!!
        assertEquals(listOf(600), open.expenses.map { it.amount })
        assertEquals("Traffic ticket",
            ExpenseType.ExpenseTypeLabels.getTypeLabel(open.expenses[0], RuntimeEnvironment.getApplication()))
        assertEquals(600, expenses.getExpense(token, id).body()!!.amount)

        val declined = expenses.payExpense(token, id)
        // This decline answers 402, where a declined pass purchase answers 409, and the request
        // stays in the open list.
        assertEquals(402, declined.code())
        assertEquals(1, expenses.getExpenses(token).body()!!.expenses.size)

        pay.paid = true
        assertTrue(expenses.payExpense(token, id).isSuccessful)
        // Once it is paid, the request leaves the open list.
        assertTrue(expenses.getExpenses(token).body()!!.expenses.isEmpty())
    }
}
