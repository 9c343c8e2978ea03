package app.rental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.RentDataApi;
import app.api.ReservationApi;
import app.api.RideDataApi;
import app.api.UserApi;
import app.api.VehicleApi;
import app.base.BaseApplication;
import app.model.Scooter;
import app.scooter.data.ScooterDao;
import api.AppInfoApi;
import api.AuthApi;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;
import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.BackendServer;
import standin.RideRoutes;
import standin.SignIn;

/**
 * The ride job through the map's view model against the backend stand-in: reserve a scooter,
 * start the ride (unlock) and return it; the stand-in then lists the trip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RentalViewModelRideTest {
    private BackendServer backend;
    private RideRoutes ride;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        backend = BackendServer.start(0);
        ride = RideRoutes.install(backend);
    }

    @After
    public void stop() {
        backend.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String signIn() throws Exception {
        return SignIn.signIn(backend, "+886912345678").getString("access_token");
    }

    @Test
    public void reserveUnlockAndReturnAScooter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = context;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        PreferenceHelper prefs = new PreferenceHelper(context);
        prefs.setAccessToken(signIn());
        prefs.setRefreshToken("refresh");
        prefs.prefs.edit().putBoolean("pref_key_show_service_area_tip", false).apply();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(backend.baseUrl()).client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        RentalViewModel viewModel = new RentalViewModel(new ListDao(), retrofit.create(RideDataApi.class),
                retrofit.create(RentDataApi.class), retrofit.create(UserApi.class), retrofit.create(PaymentApi.class),
                retrofit.create(ReservationApi.class), retrofit.create(AppInfoApi.class), retrofit.create(InvoiceApi.class),
                retrofit.create(VehicleApi.class), retrofit.create(AuthApi.class), prefs);

        viewModel.requestRentScooter(0, "SC-0001", "");
        assertEquals(1, viewModel.currentScooter.getState());
        assertEquals(1, ride.scooters.get("SC-0001").state);

        viewModel.submitRideRequest(new ZoneCheckRequestBody(2));
        assertEquals(2, viewModel.currentScooter.getState());

        viewModel.submitPaymentRequest(true);
        assertEquals(0, ride.scooters.get("SC-0001").state);
        assertNotNull(viewModel.pendingScooterSubject.getValue());
        assertEquals(1, ride.trips.get("+886912345678").size());
    }

    /** The scooter cache the view model reads (Room's in the app). */
    private static final class ListDao implements ScooterDao {
        final List<Scooter> scooters = new ArrayList<>();

        @Override public Flowable<List<Scooter>> getAll() { return Flowable.just(new ArrayList<>(scooters)); }
        @Override public Flowable<Integer> count() { return Flowable.just(scooters.size()); }
        @Override public long[] insertAll(List<Scooter> list) { scooters.addAll(list); return new long[list.size()]; }
        @Override public void deleteById(String id) { scooters.removeIf(s -> id.equals(s.getId())); }
        @Override public Scooter findById(String id) { return null; }
        @Override public void deleteAll() { scooters.clear(); }
    }
}
