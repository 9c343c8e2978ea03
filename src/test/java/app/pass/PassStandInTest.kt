/*
 * Before each test, a fresh local backend is started, a user is signed in, and a Bearer header
 * string is kept for the calls. api() builds Retrofit clients of the app's own API interfaces on
 * the backend's base URL. The paid flag on the PayRoutes handle decides whether a card charge goes
 * through. A test can flip that flag partway to see both outcomes for the same user. The calls run
 * inside runBlocking.
 */
package app.pass

import android.app.Application
import app.api.RewardPromotionApi
import app.api.TravelPassApi
import app.dialog.RewardState
import app.model.PassPaymentData
import app.receipt.adapter.PassReceiptItem
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendServer
import standin.PayRoutes
import standin.SignIn
import util.PassPurchaseError

/**
 * Passes and rewards through the app's own API interfaces against the backend stand-in, whose card
 * gateway answers unpaid: buying a pass by card is declined until a test switches it to paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassStandInTest {
    private lateinit var backend: BackendServer
    private lateinit var pay: PayRoutes
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer.start(0)
        pay = PayRoutes.install(backend)
        // These API methods take the full header value as a parameter, so the scheme prefix is
        // added once here.
        token = "Bearer " + SignIn.signIn(backend, "+886912345678").getString("access_token")
    }

    @After
    fun stop() = backend.close()

    /**
     * Builds a new Retrofit for each call, with no RxJava call adapter. The interfaces here are
     * called directly inside runBlocking and answer Response objects.
     */
    private fun <T> api(type: Class<T>): T = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    @Test
    fun buyingADayPassByCardIsDeclinedByTheUnpaidGatewayAndGoesThroughOncePaid() = runBlocking {
        val passes = api(TravelPassApi::class.java)
        val offer = passes.getTravelPasses(token, "en").body()!!
        assertEquals(listOf("Day pass", "Week pass"), offer.travelPass.map { it.title })
        assertTrue(offer.userPass.isEmpty())

        // The same PassPaymentData is sent again after the gateway is switched, so only the
        // gateway state differs between the two calls.
        val declined = passes.postTravelPass(token, PassPaymentData("pass-day", "prime", 0, null, 0))
        assertEquals(409, declined.code())
        // The error body's code field is matched against PassPurchaseError by its code string.
        // firstOrNull gives null for an unknown code, so the assertion fails instead of throwing.
        val code = JSONObject(declined.errorBody()!!.string()).get("code").toString()
        assertEquals(PassPurchaseError.PURCHASE_TRAVEL_PASS_FAILED, PassPurchaseError.values().firstOrNull { it.code == code })
        // The declined purchase left nothing in the user's pass history.
        assertTrue(passes.getUserTravelPassesBySize(token, 10, "en").body()!!.data.isEmpty())

        // This affects only this backend instance; @After closes it and the next test installs new
        // pay routes.
        pay.paid = true
        val bought = passes.postTravelPass(token, PassPaymentData("pass-day", "prime", 0, null, 0))
        assertTrue(bought.isSuccessful)
        val history = passes.getUserTravelPassesBySize(token, 10, "en").body()!!
        assertEquals(1, history.data.size)
        assertEquals(199, history.data[0].charge)
        assertNotNull(passes.getUserTravelPass(token, bought.body()!!.userPassId, "en").body())

        // The history row the receipt list shows for it, which opens that pass's receipt.
        val row = PassReceiptItem(history.data[0])
        assertEquals("Day pass", row.title)
        assertEquals(199, row.amount)
        assertEquals(bought.body()!!.userPassId, row.userId)
    }

    @Test
    fun linePayPurchaseAnswersThePageToPayOn() = runBlocking {
        // Unlike the card call, the second argument is null and the last is 1. The answer is a
        // link on this backend's own base URL rather than a charge.
        val bought = api(TravelPassApi::class.java).postTravelPass(token, PassPaymentData("pass-week", null, 0, null, 1))
        assertTrue(bought.body()!!.linePayUrl!!.startsWith(backend.baseUrl()))
    }

    @Test
    fun rewardStateFollowsThePromotionStateCode() = runBlocking {
        val state = api(RewardPromotionApi::class.java).getRewardPromotions(token).body()!!
        // first throws NoSuchElementException when no RewardState has the returned code, so an
        // unknown state code stops the test at once.
        assertEquals(RewardState.ACTIVATED_NOW, RewardState.values().first { it.code == state.pocketPromotionState })
        assertFalse(state.isPocketAssociated)
    }
}
