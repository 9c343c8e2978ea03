/*
 * Signs a phone in at a BackendServer with OkHttp alone. It posts a JSON SMS-code request carrying
 * a PKCE S256 challenge and reads the code the server recorded in smsCodes. It then posts a
 * password-grant form with that code and the verifier to oauth/token and returns the parsed reply.
 */
package standin;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test helper: signs a phone number in at the stand-in as the app does (SMS code with a PKCE challenge, then oauth/token). */
public final class SignIn {
    private static final MediaType JSON = MediaType.get("application/json");

    private SignIn() {
    }

    /** The token reply: access_token, refresh_token, user_name, status... */
    public static JSONObject signIn(BackendServer backend, String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String verifier = "verifier-of-a-test-sign-in-0123456789abcdefghijklmnop";
        String challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
        // Paths are appended without a slash, which relies on baseUrl() ending in one, as Retrofit
        // also requires of the same URL in LanguageRepositoryTest; this reply is closed unread and
        // its status unchecked.
        http.newCall(new Request.Builder().url(backend.baseUrl() + "v1/sms_code")
                .post(RequestBody.create("{\"username\":\"" + phone + "\",\"code_challenge\":\"" + challenge + "\"}", JSON))
                .build()).execute().close();
        FormBody form = new FormBody.Builder().add("grant_type", "password").add("username", phone)
                .add("sms_code", backend.smsCodes.get(phone)).add("code_verifier", verifier).build();
        // try-with-resources closes the response; a reply that is not a JSON object makes
        // JSONObject throw.
        try (Response reply = http.newCall(new Request.Builder().url(backend.baseUrl() + "oauth/token").post(form).build()).execute()) {
            return new JSONObject(reply.body().string());
        }
    }
}
