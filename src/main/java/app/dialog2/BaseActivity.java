/*
 * Base for the app's activities. onCreate injects members with the Application's Dagger injector,
 * registers a receiver for connectivity-change broadcasts and switches to an edge-to-edge status
 * bar; onDestroy unregisters that receiver. Each matching broadcast calls the abstract
 * onConnectivityChanged, which each subclass implements. androidInjector hands out the
 * fragmentInjector field, which dagger-android support injection looks up when a fragment in this
 * activity injects itself.
 */
package app.dialog2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import dagger.android.DispatchingAndroidInjector;

import network.ViewModelProviderFactory;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class BaseActivity extends AppCompatActivity implements dagger.android.HasAndroidInjector {
    public PreferenceHelper preferenceHelper;
    public ViewModelProviderFactory settingsHelper;

    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Returns the field as it stands, with no null check; a fragment injecting through this
     * activity receives whatever fragmentInjector holds.
     */
    @Override
    public final DispatchingAndroidInjector androidInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Application must implement HasAndroidInjector. Otherwise a RuntimeException naming both classes
        // is thrown before super.onCreate runs.
        dagger.android.HasAndroidInjector provider;
        Application app = getApplication();
        if (app instanceof dagger.android.HasAndroidInjector) {
            provider = (dagger.android.HasAndroidInjector) app;
            // This local shadows the fragmentInjector field: it is the Application's injector, and
            // it injects this activity rather than any fragment.
            dagger.android.AndroidInjector<Object> fragmentInjector = provider.androidInjector();
            // Throws NullPointerException with the provider's class in the message when the
            // Application supplies no injector.
            dagger.internal.Preconditions.checkNotNull(fragmentInjector, "%s.androidInjector() returned null", provider.getClass());
            // Order matters: inject(this) runs first, then super.onCreate, then receiver registration,
            // then the status-bar setup.
            fragmentInjector.inject(this);
            super.onCreate(savedInstanceState);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Paired with the unregisterReceiver in onDestroy. One registration per onCreate keeps
            // the pair balanced.
            registerReceiver(this.connectivityReceiver, intentFilter);
            setEdgeToEdgeStatusBar();
            return;
        }
        // Reached only when the Application is not a HasAndroidInjector; the message names the
        // application's canonical class name and the interface's.
        throw new RuntimeException(String.format("%s does not implement %s", new Object[]{app.getClass().getCanonicalName(), dagger.android.HasAndroidInjector.class.getCanonicalName()}));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, using the same receiver instance that onCreate
        // registered.
        unregisterReceiver(this.connectivityReceiver);
    }

    /**
     * Created once per activity instance, so register and unregister see the same object.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // The action is compared case-insensitively; any other action is ignored.
            if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
                onConnectivityChanged();
            }
        }
    };

    /**
     * Empty here; a subclass that overrides it supplies the behavior.
     */
    public void showNetworkErrorSnackBarOnTop(View view) {
    }

    /**
     * Checks through the application context, so the result does not depend on this activity's
     * state.
     */
    public final boolean isNetworkConnected() {
        return AppUtils.hasInternetConnection(getApplicationContext());
    }

    /**
     * Called from onReceive for each connectivity broadcast received between onCreate and
     * onDestroy.
     */
    public abstract void onConnectivityChanged();

    /**
     * WindowInsetsControllerCompat picks its variant by SDK level (30 and up, 26–29, below 26);
     * light status bar off. setLightStatusBar is identical except that it passes true.
     */
    public final void setDarkStatusBar() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
    }

    public final void setLightStatusBar() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
    }

    /**
     * Calls setDecorFitsSystemWindows(window, false) first, then applies the same call as setLightStatusBar.
     */
    public final void setEdgeToEdgeStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
    }
}
