/*
 * A LiveData observer on MainActivity whose kind picks its job. Kind 0 routes to the start screen
 * that the stored session calls for, and kind 1 applies the cube toggle to the map. Kind 2
 * refreshes the user status, and kind 3 sets the progress indicator from a Boolean. Any other kind
 * reloads scooters, clearing the cached list first when asked. The map steps do nothing when
 * mapFragment is null.
 */
package app.home;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.model.CubeToggle;
import app.model.PopupInfo;
import app.panel.MapFragment;
import app.rental.RentalViewModel;
import app.util.AppUtils;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import startup.StartActivityResolver;

public final class MainStateObserver implements Observer<Object> {
    public final int kind;
    public final MainActivity activity;

    public MainStateObserver(MainActivity mainActivity, int i2) {
        this.kind = i2;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0: {
                // Leave for the start screen the stored session calls for, unless this screen is kept
                PreferenceHelper preferenceHelper = mainActivity.preferenceHelper;
                // For example, if the resolver returns PhoneVerificationActivity and skipLogin is
                // false, the activity leaves for that screen. If it returns MainActivity, or
                // skipLogin is true, this screen stays and refreshes.
                Class<?> startClass = new StartActivityResolver(preferenceHelper).resolveStartActivity();
                if (!startClass.equals(MainActivity.class) && !mainActivity.skipLogin) {
                    Intent intent = new Intent(mainActivity, startClass);
                    // The not-login extra is added only for the phone verification screen, and
                    // only while routePending is set.
                    if (startClass.equals(PhoneVerificationActivity.class) && mainActivity.routePending) {
                        intent.putExtra("key_show_not_login", true);
                    }
                    mainActivity.startActivity(intent);
                    // finish only schedules the close, so the popup stored by MainBannerObserver
                    // still runs after it.
                    mainActivity.finish();
                    PopupInfo pendingAction = mainActivity.pendingAction;
                    if (pendingAction != null) {
                        mainActivity.runPendingAction(pendingAction);
                    }
                } else {
                    mainActivity.refreshUserStatus();
                    // This branch reloads scooters with argument 0 only when the user is not
                    // logged in.
                    if (!AppUtils.isLoggedIn(mainActivity.preferenceHelper)) {
                        MapFragment mapFragment = mainActivity.mapFragment;
                        if (mapFragment != null) {
                            mapFragment.rentalViewModel.refreshScooters(0);
                        }
                    }
                }
                return;
            }
            case 1: {
                CubeToggle cubeToggle = (CubeToggle) obj;
                MapFragment mapFragment = mainActivity.mapFragment;
                // The same null, finishing and login-availability gates as the feature toggle
                // apply, so the cube entry shows only when enabled and the scooter is available.
                if (mapFragment != null && cubeToggle != null && !mainActivity.isFinishing()) {
                    mapFragment.cubeEnabled = cubeToggle.isCubeEnabled();
                    if (AppUtils.isLoggedIn(mapFragment.preferenceHelper) && mapFragment.rideSession.currentScooter.isAvailable()) {
                        mapFragment.showCubeEntry(cubeToggle.isCubeEnabled());
                    } else {
                        mapFragment.showCubeEntry(false);
                    }
                }
                return;
            }
            case 2:
                mainActivity.refreshUserStatus();
                return;
            case 3:
                // The value is unboxed, so a null Boolean throws NullPointerException.
                mainActivity.setProgressVisible((Boolean) obj);
                return;
            default: {
                boolean reset = (Boolean) obj;
                MapFragment mapFragment = mainActivity.mapFragment;
                if (mapFragment != null) {
                    RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                    // true clears the cached response and initialLoadDone before the reload, while
                    // false keeps both and only refreshes.
                    if (reset) {
                        rentalViewModel.scooterListResponse = null;
                        rentalViewModel.initialLoadDone = false;
                    }
                    rentalViewModel.refreshScooters(0);
                }
                return;
            }
        }
    }
}
