package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Test;

/** The ride stand-in: a reserved scooter stays reserved, its status reaches the websocket, a returned ride is in the history. */
public class RideRoutesTest {
    private static final MediaType JSON = MediaType.parse("application/json");
    private final OkHttpClient http = new OkHttpClient();

    private JsonObject call(String method, String url, String token, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(url).header("Authorization", "Bearer " + token);
        if (body != null) request.method(method, RequestBody.create(body, JSON));
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            JsonObject json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            json.addProperty("_status", response.code());
            return json;
        }
    }

    @Test
    public void reserveRideAndReturnShowsInHistory() throws Exception {
        try (BackendServer backend = BackendServer.start(0)) {
            RideRoutes ride = RideRoutes.install(backend).withStatusSocket(0);
            String base = backend.baseUrl();
            String verifier = "verifier-verifier-verifier-verifier-0123456789";
            call("POST", base + "v1/sms_code", "", "{\"username\":\"0912000111\",\"code_challenge\":\"" + BackendServer.s256(verifier) + "\"}");
            Request tokenRequest = new Request.Builder().url(base + "oauth/token").post(new FormBody.Builder()
                    .add("grant_type", "password").add("username", "0912000111")
                    .add("sms_code", backend.smsCodes.get("0912000111")).add("code_verifier", verifier).build()).build();
            String token;
            try (Response response = http.newCall(tokenRequest).execute()) {
                token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
            }

            LinkedBlockingQueue<String> frames = new LinkedBlockingQueue<>();
            WebSocket socket = http.newWebSocket(new Request.Builder()
                    .url("ws://127.0.0.1:" + ride.socket.server.getLocalPort() + "/").build(), new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    frames.add(text);
                }
            });
            for (int i = 0; i < 50 && ride.socket.clients.isEmpty(); i++) Thread.sleep(20);

            JsonObject reserved = call("POST", base + "v2/rentals", token, "{\"scooter_id\":\"SC-0001\",\"plate\":\"\",\"source\":0}");
            assertEquals(200, reserved.get("_status").getAsInt());
            assertEquals(1, reserved.get("state").getAsInt());
            assertEquals(409, call("POST", base + "v2/rentals", token, "{\"scooter_id\":\"SC-0002\"}").get("_status").getAsInt());

            String frame = frames.poll(5, TimeUnit.SECONDS);
            JsonObject status = JsonParser.parseString(JsonParser.parseString(frame).getAsJsonObject().get("message").getAsString()).getAsJsonObject();
            assertEquals("SC-0001", status.get("scooter_id").getAsString());
            assertEquals(1, status.get("state").getAsInt());

            assertEquals(2, call("POST", base + "v2/scooters/SC-0001/actions", token, "{\"action\":2}").get("state").getAsInt());
            assertEquals(4, call("POST", base + "v2/scooters/SC-0001/actions", token, "{\"action\":5}").get("state").getAsInt());
            JsonObject history = call("GET", base + "v2/trips", token, null);
            assertEquals(1, history.getAsJsonArray("trips").size());
            assertEquals("MAA-0001", history.getAsJsonArray("trips").get(0).getAsJsonObject().get("plate").getAsString());
            assertTrue(ride.scooters.get("SC-0001").state == 0);
            socket.close(1000, null);
            ride.socket.close();
        }
    }
}
