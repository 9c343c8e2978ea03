package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The terms and email routes of the backend stand-in, as the onboarding steps call them. */
public class OnboardingRoutesTest {

    @Test
    public void agreementsAreAgreedAndAnEmailIsKeptUnverified() throws Exception {
        try (BackendServer backend = BackendServer.start(0)) {
            OnboardingRoutes.install(backend);
            String verifier = "verifier-0123456789-0123456789-0123456789";
            call(backend, "POST", "v1/sms_code", null, "application/json",
                    "{\"username\":\"+886900000001\",\"code_challenge\":\"" + BackendServer.s256(verifier) + "\",\"code_challenge_method\":\"S256\"}");
            String form = "grant_type=sms_code&username=%2B886900000001&uuid=u&sms_code=" + backend.smsCodes.get("+886900000001") + "&code_verifier=" + verifier;
            JsonObject token = JsonParser.parseString(call(backend, "POST", "oauth/token", "Basic x", "application/x-www-form-urlencoded", form)).getAsJsonObject();
            String bearer = "Bearer " + token.get("access_token").getAsString();

            JsonObject agreements = JsonParser.parseString(call(backend, "GET", "v2/users/agreements", bearer, null, null)).getAsJsonObject();
            assertEquals(2, agreements.getAsJsonArray("agreements").size());
            call(backend, "POST", "v2/users/agreements", bearer, "application/json", "{\"agreement_ids\":[\"tos-1\",\"privacy-1\"]}");
            agreements = JsonParser.parseString(call(backend, "GET", "v2/users/agreements", bearer, null, null)).getAsJsonObject();
            assertTrue(agreements.getAsJsonArray("agreements").get(0).getAsJsonObject().get("user_agree").getAsBoolean());

            assertTrue(call(backend, "POST", "v1/verification_email", bearer, "application/json", "{\"email\":\"not-an-address\"}").contains("E02"));
            call(backend, "POST", "v1/verification_email", bearer, "application/json", "{\"email\":\"rider@example.com\"}");
            BackendServer.User user = backend.users.get("+886900000001");
            assertEquals("rider@example.com", user.email);
            assertEquals(false, user.emailVerified);
        }
    }

    private static String call(BackendServer backend, String method, String path, String auth, String type, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (auth != null) connection.setRequestProperty("Authorization", auth);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
