package garvedor.repository

import app.api.ScanApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.AccountRoutes
import standin.BackendServer
import standin.SignIn

/**
 * The identity scan as the verification flow sends it through the app's ScanApi: create a scan,
 * PUT each image to the URLs it names, then confirm it; the profile then shows the document as
 * uploaded. Runs against the backend stand-in.
 */
class ScanUploadTest {
    private lateinit var backend: BackendServer
    private lateinit var account: AccountRoutes
    private lateinit var api: ScanApi
    private lateinit var bearer: String
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        account = AccountRoutes.install(backend)
        api = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ScanApi::class.java)
        bearer = "Bearer " + login("0912345678")
    }

    @After
    fun tearDown() = backend.close()

    /** The phone login the onboarding screens do (PKCE), to get a user and a token. */
    private fun login(phone: String): String = SignIn.signIn(backend, phone).getString("access_token")

    private fun profile(): String = http.newCall(Request.Builder().url(backend.baseUrl() + "v1/users/self")
        .header("Authorization", bearer).build()).execute().body!!.string()

    @Test
    fun idCardScanUploadsCardAndFaceThenConfirms() = runBlocking {
        val created = api.postScan(bearer, hashMapOf("type" to 2, "country" to "TWN"))
        assertTrue(created.isSuccessful)
        val info = created.body()!!
        assertTrue(info.needFace)
        assertEquals(info.sideNumber, info.documentUrls.size)
        // Straight and smiling: two face pictures.
        assertEquals(2, info.faceUrls.size)

        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte())
            .toRequestBody("image/jpeg".toMediaType())
        for (url in info.documentUrls + info.faceUrls) assertTrue(api.uploadScan(url, jpeg).isSuccessful)
        assertTrue(api.patchScan(bearer, hashMapOf("scan_ref" to info.scanRef)).isSuccessful)

        val self = profile()
        assertTrue(self, self.contains("\"id_verify_result\":100"))
        assertTrue(self.contains(info.scanRef))
    }

    @Test
    fun confirmBeforeTheImagesAreUploadedIsRefused() = runBlocking {
        val info = api.postScan(bearer, hashMapOf("type" to 1, "country" to "TWN")).body()!!
        assertFalse(info.needFace)
        assertEquals(2, info.documentUrls.size)
        // Only the front is sent: the scan cannot be confirmed yet.
        api.uploadScan(info.documentUrls[0], "x".toRequestBody("image/jpeg".toMediaType()))
        assertEquals(400, api.patchScan(bearer, hashMapOf("scan_ref" to info.scanRef)).code())
        // Without a token nothing is created.
        assertEquals(401, api.postScan("", hashMapOf("type" to 1, "country" to "TWN")).code())
        assertTrue(profile().contains("\"dl_verify_result\":0"))
    }
}
