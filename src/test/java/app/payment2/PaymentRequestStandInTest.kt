package app.payment2

import android.app.Application
import app.api.ExpenseApi
import app.model.ExpenseType
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import java.security.MessageDigest
import java.util.Base64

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
        val http = OkHttpClient()
        val verifier = "verifier-for-the-payment-request-test-0123456789"
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        http.newCall(Request.Builder().url(backend.baseUrl() + "v1/sms_code")
            .post("""{"username":"$phone","code_challenge":"$challenge"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val form = FormBody.Builder().add("grant_type", "password").add("username", phone)
            .add("sms_code", backend.smsCodes[phone]!!).add("code_verifier", verifier).build()
        http.newCall(Request.Builder().url(backend.baseUrl() + "oauth/token").post(form).build()).execute().use {
            token = "Bearer " + JSONObject(it.body!!.string()).getString("access_token")
        }
    }

    @After
    fun stop() = backend.close()

    @Test
    fun payingAPaymentRequestIsDeclinedByTheUnpaidGatewayAndClosesOncePaid() = runBlocking {
        val expenses = Retrofit.Builder().baseUrl(backend.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ExpenseApi::class.java)
        val ticket = pay.addExpense(backend.users[phone]!!, 0, 600)
        val id = ticket["expense_id"] as String

        val open = expenses.getExpenses(token).body()!!
        assertEquals(listOf(600), open.expenses.map { it.amount })
        assertEquals("Payment request ticket",
            ExpenseType.ExpenseTypeLabels.getTypeLabel(open.expenses[0], RuntimeEnvironment.getApplication()))
        assertEquals(600, expenses.getExpense(token, id).body()!!.amount)

        val declined = expenses.payExpense(token, id)
        assertEquals(402, declined.code())
        assertEquals(1, expenses.getExpenses(token).body()!!.expenses.size)

        pay.paid = true
        assertTrue(expenses.payExpense(token, id).isSuccessful)
        assertTrue(expenses.getExpenses(token).body()!!.expenses.isEmpty())
    }
}
