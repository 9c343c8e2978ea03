/*
 * Keeps one authenticated WebSocket open to a server whose address is stored encrypted in app
 * resources. It turns each JSON text message into a scooter status model and passes models with a
 * non-zero state to the rental view model on the Android main thread. The outer class owns the
 * client, the current socket and two values the inner listener changes: the last reported state
 * and the reconnect count. connect() opens a socket only while none is held; the listener clears
 * that field on close or failure. On failure it reconnects up to three times if the last state was
 * 2, 3 or 5, and the count resets once a connection opens.
 */
package app.socket;


import app.model.ScooterDetail;
import app.model.ScooterRide;
import app.rental.MultiConsumer;
import app.rental.RentalViewModel;
import app.util.CryptoUtil;

import app.util.AppUtils;
import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;


import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import network.auth.HttpBodyLogger;

import okio.ByteString;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;

public final class ScooterSocket {
    public static final int ZERO = 0x0;
    public final StatusListener statusListener;
    public final PreferenceHelper preferences;
    public final ScooterSocketListener socketListener;
    public final OkHttpClient client;
    /**
     * Null means no socket is held; connect() checks this so a second socket is never opened over
     * a live one.
     */
    public WebSocket socket;
    /**
     * Last state parsed from a message, including zero; onFailure reads it to decide whether to
     * reconnect.
     */
    public int state;
    public int reconnectAttempts;

    public ScooterSocket(StatusListener statusListener, PreferenceHelper preferences) {
        this.statusListener = statusListener;
        this.preferences = preferences;

        // Bodies are logged but the Authorization header is redacted, so the token added in
        // connect() does not appear in logs.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpBodyLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.redactHeader("Authorization");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(httpLoggingInterceptor);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        // OkHttp sends a ping every 60 seconds, which keeps an idle connection alive and exposes a
        // dead one through onFailure.
        builder.pingInterval(60L, TimeUnit.SECONDS);
        client = builder.build();

        socketListener = new ScooterSocketListener();
    }

    public final void connect() {
        if (socketListener == null) {
            return;
        }
        // A call made while a socket is open or still connecting does nothing.
        if (socket == null) {
            String baseUrl = CryptoUtil.decrypt(AppUtils.INSTANCE.getAppContext().getString(R.string.websocket_base_url));
            Request request = new Request.Builder()
                    .url(baseUrl)
                    .addHeader("Authorization", preferences.getAuthorizationHeader())
                    .build();
            // Connecting happens in the background; the listener's callbacks run on OkHttp
            // threads, not the main thread.
            socket = client.newWebSocket(request, socketListener);
        }
    }

    public final class ScooterSocketListener extends WebSocketListener {

        @Override
        public final void onOpen(WebSocket webSocket, Response response) {
            // Resetting the count on a successful open gives each new connection a fresh budget of
            // three reconnects.
            super.onOpen(webSocket, response);
            Objects.toString(response);
            //Reset attempts
            reconnectAttempts = 0;
        }

        @Override
        public final void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            //Create models
            try {
                // The payload is nested: the outer JSON holds a "message" string that is itself
                // JSON. If "message" is missing or not valid JSON, a JSONException is printed, the
                // update is dropped and state keeps its old value.
                JSONObject data = new JSONObject(text);
                String message = data.getString("message");
                JSONObject messageData = new JSONObject(message);
                ScooterRide scooter = new ScooterDetail();
                // Each field is optional and defaults to "" or 0; for example, an inner object
                // {"state":2} yields state 2, soc 0 and id "".
                scooter.setId(messageData.has("id") ? messageData.getString("id") : "");
                scooter.setState(messageData.has("state") ? messageData.getInt("state") : 0);
                scooter.setSoc(messageData.has("soc") ? messageData.getInt("soc") : 0);
                scooter.setTimestamp(messageData.has("timestamp") ? messageData.getDouble("timestamp") : 0d);
                scooter.setScooterId(messageData.has("scooter_id") ? messageData.getString("scooter_id") : "");
                scooter.setRemainingMileage(messageData.has("remaining_mileage") ? messageData.getDouble("remaining_mileage") : 0d);
                // A state of 0, whether sent or missing, is still recorded below but not delivered
                // to the view model.
                if (scooter.getState() != 0) {
                    // Any StatusListener given to the constructor must be a RentalViewModel,
                    // because it is cast to one here.
                    if (statusListener != null) {
                        //Deliver the update to the view model on the main thread
                        RentalViewModel viewModel = (RentalViewModel) statusListener;
                        // Errors from the delivery chain are dropped by the error callback and do not reach this
                        // listener.
                        io.reactivex.Single.just(scooter).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new MultiConsumer(viewModel, 8)::accept, th -> Objects.toString(th));
                    }
                }
                //Update last state
                state = scooter.getState();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Objects.toString(bytes);
        }

        @Override
        public final void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public final void onClosed(WebSocket webSocket, int code, String reason) {
            // Clearing the field lets a later connect() open a new socket.
            super.onClosed(webSocket, code, reason);
            //Release socket
            socket = null;
        }

        @Override
        public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // The socket is cleared before connect() is called, so connect's null check lets the
            // reconnect go ahead.
            super.onFailure(webSocket, t, response);
            Objects.toString(t);
            //Release socket
            socket = null;
            //Reconnect
            if (state == 2 || state == 3 || state == 5) {
                // The count starts at 0, so failures seen at counts 0, 1 and 2 reconnect; a fourth
                // failure in a row without a successful open stops retrying.
                if (reconnectAttempts < 3) {
                    connect();
                    //Update attempts
                    reconnectAttempts++;
                }
            }
        }
    }

    /**
     * Has no methods; implementations are cast to RentalViewModel in onMessage.
     */
    public interface StatusListener {

    }
}
