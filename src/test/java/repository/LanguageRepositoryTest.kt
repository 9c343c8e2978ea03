/*
 * Tests LanguageRepository.resolveLink against a BackendServer with ShellRoutes installed. Before
 * each test a phone is signed in through SignIn, its access token is stored, and the repository is
 * built on those preferences and a Retrofit DynamicLinkApi aimed at the server. The test registers
 * a link in shell.dynamicLinks, resolves it, and reads the result off liveData through resolved().
 */
package repository

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.api.DynamicLinkApi
import com.galmetia.goshare.data.local.pref.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.BackendServer
import standin.ShellRoutes
import standin.SignIn

/**
 * A dynamic link opened on the home screen: the repository asks the backend stand-in what it
 * stands for and hands the deep link (with its promotion code) to the screen; an unknown link
 * hands on nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageRepositoryTest {
    private lateinit var backend: BackendServer
    private lateinit var shell: ShellRoutes
    private lateinit var repository: LanguageRepository

    @Before
    fun signIn() {
        // Port 0 lets the system pick a free port; baseUrl() then gives the address actually
        // bound.
        backend = BackendServer.start(0)
        shell = ShellRoutes.install(backend)
        val phone = "+886912345670"
        val prefs = PreferenceHelper(RuntimeEnvironment.getApplication())
        prefs.setAccessToken(SignIn.signIn(backend, phone).getString("access_token"))
        val api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(DynamicLinkApi::class.java)
        repository = LanguageRepository(prefs, api)
    }

    @After
    fun stop() = backend.close()

    /**
     * Polls for up to 5 seconds, sleeping 20 ms and draining the main looper each turn so values
     * the repository posts reach the observer; it returns null on timeout, so a passing
     * unknown-link check waits the full 5 seconds.
     */
    private fun resolved(): Uri? {
        val seen = arrayOfNulls<Uri>(1)
        // LiveData hands a new observer its current value at once, so a value left from an earlier
        // call would be returned immediately.
        repository.liveData.observeForever { seen[0] = it }
        val end = System.currentTimeMillis() + 5000
        while (seen[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return seen[0]
    }

    @Test
    fun aKnownLinkGivesItsDeepLinkAndAnUnknownOneNothing() {
        shell.dynamicLinks["https://link.example/spring"] = "linepayexample://open?promotion_code=SPRING"
        repository.resolveLink(Uri.parse("https://link.example/spring"))
        assertEquals("SPRING", resolved()!!.getQueryParameter("promotion_code"))

        // Cleared for that reason: otherwise the new observer would see the SPRING link at once
        // and the unknown link could never give null.
        repository.liveData.value = null
        repository.resolveLink(Uri.parse("https://link.example/unknown"))
        assertNull(resolved())
    }
}
