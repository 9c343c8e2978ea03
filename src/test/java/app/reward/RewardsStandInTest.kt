/*
 * Installs trampoline schedulers, starts a backend with reward and payment routes, and signs a
 * user in with the token kept in prefs. api() builds Retrofit clients with RxJava support on the
 * backend's URL. MissionViewModel and TripBonusViewModel expose missionsState, actionState and
 * result, and the tests read these right after each call. That timing depends on the synchronous
 * schedulers. The backend restarts in @Before, so each test works on a new signed-in user.
 */
package app.reward

import android.app.Application
import org.robolectric.RuntimeEnvironment
import api.MissionApi
import api.SettingsApi
import app.mission.MissionViewModel
import app.result2.LoadState
import app.service.VehicleHolder
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import piggybank.TripBonusViewModel
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendServer
import standin.PayRoutes
import standin.RewardRoutes
import standin.SignIn

/** Missions and the trip-bonus piggy bank through their view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsStandInTest {
    private lateinit var backend: BackendServer
    private lateinit var prefs: PreferenceHelper

    @Before
    fun signIn() {
        // The lambdas ignore the scheduler they are given and always return the trampoline.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = BackendServer.start(0)
        RewardRoutes.install(backend)
        PayRoutes.install(backend)
        prefs = PreferenceHelper(RuntimeEnvironment.getApplication())
        prefs.setAccessToken(SignIn.signIn(backend, "+886912345679").getString("access_token"))
    }

    @After
    fun stop() {
        backend.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun <T> api(type: Class<T>): T = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type)

    @Test
    fun missionListThenStartingOneMovesItToOngoing() {
        val viewModel = MissionViewModel(prefs, api(MissionApi::class.java))
        viewModel.loadMissions()
        val missions = viewModel.missionsState.value!!.data.missions
        assertEquals(listOf("Ride 10 km this week", "Take 3 rides"), missions.map { it.title })

        // Starting the second listed mission reloads the list, which then puts it first with state
        // 1.
        viewModel.submitMissionAction(0, missions[1].id)
        assertEquals(LoadState.SUCCESS, viewModel.actionState.value!!.status)
        val reloaded = viewModel.missionsState.value!!.data.missions
        assertEquals("Take 3 rides", reloaded[0].title)
        assertEquals(1, reloaded[0].state)

        // A second start while one is ongoing is refused with the backend's code, reported as -1.
        viewModel.submitMissionAction(0, missions[0].id)
        // The refusal shows up as errorCode -1 rather than as an HTTP status.
        assertEquals(-1, viewModel.actionState.value!!.errorCode)
    }

    @Test
    fun piggyBankRedeemsOnceIntoACoupon() {
        val viewModel = TripBonusViewModel(prefs, VehicleHolder(prefs, api(SettingsApi::class.java)))
        viewModel.loadPiggy()
        val bonus = viewModel.result.value!!.data!!
        assertFalse(bonus.isCouponRedeemed)
        // A new piggy bank starts unredeemed, with a redeem value of 50.
        assertEquals(50, bonus.redeemValue)

        viewModel.redeemPiggy()
        val redeemed = viewModel.result.value!!.data!!
        assertTrue(redeemed.isCouponRedeemed)
        assertTrue(redeemed.couponCode.startsWith("PIGGY-"))

        // A second redeem is refused, and result then carries 409 as its error code.
        viewModel.redeemPiggy()
        assertEquals(409, viewModel.result.value!!.errorCode)
    }
}
