package app.scan;

import android.app.Application;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import api.ApiService;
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
 * The return photo through ScooterPhotoViewModel against the backend stand-in: after a ride the
 * photo is uploaded to the presigned address and confirmed, and the trip then has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScooterPhotoStandInTest {
    private static final String PHONE = "+886900000011";
    private static final MediaType JSON = MediaType.get("application/json");
    private BackendServer backend;
    private RideRoutes ride;
    private final OkHttpClient http = new OkHttpClient();
    private String token;

    @Before
    public void signInAndRide() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        ride = RideRoutes.install(backend);
        ride.add(new RideRoutes.Scooter("s-2", "MKA-0002", 25.03, 121.56, 1));
        token = SignIn.signIn(backend, PHONE).getString("access_token");
        post("v2/rentals", "{\"scooter_id\":\"s-2\",\"plate\":\"MKA-0002\",\"source\":0,\"corporate_type\":0}").close();
        post("v2/scooters/s-2/actions", "{\"action\":2}").close();
        post("v2/scooters/s-2/actions", "{\"action\":5}").close();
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
    public void theReturnPhotoIsUploadedAndConfirmedForTheTrip() throws Exception {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(token);
        ApiService api = new Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        ScooterPhotoViewModel viewModel = new ScooterPhotoViewModel(prefs, api);
        RideRoutes.Trip trip = ride.trips.get(PHONE).get(0);
        File photo = File.createTempFile("scooter", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});

        viewModel.uploadPhoto(trip.id, photo, false);

        assertTrue(viewModel.codeResult.getValue().hasData());
        assertEquals(1, trip.photos.size());
    }
}
