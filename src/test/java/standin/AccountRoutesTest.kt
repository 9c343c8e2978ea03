package standin

import okhttp3.FormBody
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
import java.security.MessageDigest
import java.util.Base64

/**
 * The account endpoints the profile, corporate-plan and association screens call, as the backend
 * stand-in answers them (the screens' own Retrofit interface, UserApi, is not in the build yet).
 */
class AccountRoutesTest {
    private lateinit var backend: BackendServer
    private lateinit var account: AccountRoutes
    private lateinit var bearer: String
    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        account = AccountRoutes.install(backend)
        val verifier = "verifier-verifier-verifier-verifier-verifier-0123"
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        call("POST", "v1/sms_code", "{\"username\":\"0911222333\",\"code_challenge\":\"$challenge\"}", auth = false)
        val form = FormBody.Builder().add("grant_type", "password").add("username", "0911222333")
            .add("sms_code", backend.smsCodes["0911222333"]!!).add("code_verifier", verifier).build()
        val token = http.newCall(Request.Builder().url(backend.baseUrl() + "oauth/token").post(form).build()).execute().body!!.string()
        bearer = "Bearer " + Regex("\"access_token\":\"([^\"]+)\"").find(token)!!.groupValues[1]
    }

    @After
    fun tearDown() = backend.close()

    private fun call(method: String, path: String, body: String? = null, auth: Boolean = true): Pair<Int, String> {
        val builder = Request.Builder().url(backend.baseUrl() + path)
            .method(method, body?.toRequestBody(json) ?: if (method == "GET" || method == "DELETE") null else "".toRequestBody(json))
        if (auth) builder.header("Authorization", bearer)
        http.newCall(builder.build()).execute().use { return it.code to it.body!!.string() }
    }

    @Test
    fun corporateEmailIsBoundShownInTheProfileAndRemoved() {
        assertEquals(400, call("POST", "v1/corporate_email", "{\"email\":\"not-an-email\"}").first)
        assertEquals(200, call("POST", "v1/corporate_email", "{\"email\":\"me@corp.example\"}").first)
        assertTrue(call("GET", "v1/users/self").second.contains("me@corp.example"))
        assertEquals(200, call("POST", "v1/recorporate_email").first)
        assertEquals(200, call("DELETE", "v1/users/corporate").first)
        assertFalse(call("GET", "v1/users/self").second.contains("corporate"))
        assertEquals(404, call("DELETE", "v1/users/corporate").first)
    }

    @Test
    fun nameAndEmailEditsAndTheVerificationMail() {
        assertEquals(200, call("PATCH", "v1/users", "{\"first_name\":\"Mei\",\"last_name\":\"Lin\"}").first)
        val self = call("GET", "v1/users/self").second
        assertTrue(self, self.contains("\"first_name\":\"Mei\"") && self.contains("\"last_name\":\"Lin\""))
        assertEquals(200, call("POST", "v1/verification_email", "{\"email\":\"mei@example.com\"}").first)
        assertTrue(call("GET", "v1/users/self").second.contains("\"email_verify\":false"))
        assertEquals(400, call("POST", "v1/verification_email", "{\"email\":\"nope\"}").first)
        assertEquals(1, account.verificationMails)
    }

    @Test
    fun avatarUploadUrlTakesThePutAndPartnerAssociationNeedsTheCode() {
        val url = Regex("\"presigned_url\":\"([^\"]+)\"").find(call("GET", "v1/users/image_upload_url").second)!!.groupValues[1]
        assertEquals(404, call("GET", "v1/users/image").first)
        http.newCall(Request.Builder().url(url).put("png".toRequestBody("image/png".toMediaType())).build()).execute().close()
        assertEquals(200, call("GET", "v1/users/image").first)

        assertEquals(200, call("POST", "v1/users/associations/sms_code", "{\"code_challenge\":\"x\",\"code_challenge_method\":\"S256\"}").first)
        assertEquals(400, call("POST", "v1/users/associations/bind", "{\"sms_code\":\"000000x\",\"user_id\":\"p1\"}").first)
        val code = account.associationCodes.values.single()
        assertEquals(200, call("POST", "v1/users/associations/bind", "{\"sms_code\":\"$code\",\"user_id\":\"p1\"}").first)
        assertTrue(call("POST", "v1/users/associations").second.contains("p1"))
        assertEquals(401, call("GET", "v1/users/image_upload_url", auth = false).first)
    }
}
