package trip.history;

import android.app.Application;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import api.RentalPhotoApi;
import app.model.RentalHistory;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.BackendServer;
import standin.RideRoutes;
import standin.SignIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Trip history through HistoryDetailViewModel against the backend stand-in: a rider who returned a
 * scooter finds the trip in the list, with its plate and price, and no further page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripHistoryStandInTest {
    private static final String PHONE = "+886900000009";
    private static final MediaType JSON = MediaType.get("application/json");
    private BackendServer backend;
    private final OkHttpClient http = new OkHttpClient();
    private String token;

    @Before
    public void signInAndRide() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        RideRoutes ride = RideRoutes.install(backend);
        ride.add(new RideRoutes.Scooter("s-1", "MKA-0001", 25.03, 121.56, 1));
        token = SignIn.signIn(backend, PHONE).getString("access_token");
        // Reserve, start and return the scooter: one finished trip.
        post("v2/rentals", "{\"scooter_id\":\"s-1\",\"plate\":\"MKA-0001\",\"source\":0,\"corporate_type\":0}").close();
        post("v2/scooters/s-1/actions", "{\"action\":2}").close();
        post("v2/scooters/s-1/actions", "{\"action\":5}").close();
    }

    private Response post(String path, String body) throws Exception {
        return http.newCall(new Request.Builder().url(backend.baseUrl() + path)
                .header("Authorization", "Bearer " + (token == null ? "" : token))
                .post(RequestBody.create(body, JSON)).build()).execute();
    }

    @After
    public void stop() {
        backend.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aReturnedRideIsListedInTheTripHistory() {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(token);
        RentalPhotoApi api = new Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RentalPhotoApi.class);
        HistoryDetailViewModel viewModel = new HistoryDetailViewModel(prefs, api);

        viewModel.refreshAll();

        List<RentalHistory> trips = viewModel.tripsResult.getValue().data;
        assertEquals(1, trips.size());
        assertEquals("MKA-0001", trips.get(0).getPlate());
        assertTrue(trips.get(0).getPrice() > 0);
        assertEquals(1, viewModel.tripList.size());
        assertEquals("", viewModel.cursor);
    }
}
