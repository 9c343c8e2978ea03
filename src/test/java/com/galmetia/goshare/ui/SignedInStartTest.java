package com.galmetia.goshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.panel.MapFragment;
import standin.AccountRoutes;
import standin.BackendServer;
import standin.PayRoutes;
import standin.RideRoutes;
import standin.ShellRoutes;
import standin.SignIn;

/** A signed-up user starts the app: the splash hands on to the main screen, whose map shows the stand-in's scooters. */
@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest {
    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = BackendServer.start(8089);
        AccountRoutes.install(backend);
        PayRoutes.install(backend);
        RideRoutes.install(backend);
        ShellRoutes.install(backend);
        JSONObject token = SignIn.signIn(backend, "+886911000111");
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(token.getString("access_token"));
        prefs.setRefreshToken(token.getString("refresh_token"));
        prefs.setEmailState(1);
        prefs.setUserStatus(1);
        prefs.setNetverifyDlState(1);
        prefs.setNetverifyIdState(1);
        prefs.setCreditcardState(1);
        prefs.prefs.edit().putBoolean("pref_key_tos_agree", true).putBoolean("pref_key_tutorial_done", true).apply();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theMapShowsTheScooters() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapFragment).findFirst().get();
        waitFor(() -> map.googleMap != null && map.googleMap.getMarkers().size() >= 3);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
