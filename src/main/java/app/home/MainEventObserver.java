/*
 * A LiveData observer on MainActivity whose kind picks one of four jobs: open a pay link from a
 * Resource, apply a feature toggle to the map, refresh the user-dependent map entries, or react to
 * the app-info notice. The app-info branch gates start-up. Stop-service and force-update texts
 * show a two-button dialog handled by AppInfoDialogCallback, and every other outcome calls
 * migratePreferences so start-up goes on. The dialog is held in userStateHolder, so a later notice
 * updates it in place instead of stacking a second one.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dialog2.AlertDialogs;
import dialogtext.DialogText;
import dialogtext.EmptyDialogText;
import dialogtext.MessageOnlyText;
import dialogtext.ForceUpdateText;
import dialogtext.StopServiceText;
import app.model.FeatureToggle;
import app.model.ScooterRide;
import app.panel.MapFragment;
import app.result2.LoadState;
import app.result2.Resource;
import app.ui.widget.ChoiceDialog;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.ui.MainActivity;
import logging.Logger2;

public final class MainEventObserver implements Observer<Object> {
    /**
     * Values 0, 1 and 2 select the first three branches, and any other value is treated as an
     * app-info event.
     */
    public final int kind;
    public final MainActivity activity;

    public MainEventObserver(MainActivity mainActivity, int i2) {
        this.kind = i2;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0: {
                // Open the received pay link, or tell the user it is not usable
                Resource resource = (Resource) obj;
                // While loading, only the progress indicator shows. Once loading is done the
                // indicator is hidden whatever the outcome, and an error status shows nothing
                // more.
                if (resource.isNotLoading()) {
                    if (resource.status == LoadState.SUCCESS) {
                        String link = (String) resource.data;
                        if (!link.isEmpty()) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(268435456);
                            mainActivity.startActivity(intent);
                        } else {
                            // An empty link shows a one-button oops dialog with no callback.
                            AlertDialogs alertDialogs = mainActivity.loginNavigator;
                            Context context = alertDialogs.context;
                            alertDialogs.showSingleButtonDialog(context.getString(R.string.general_title_oops),
                                    context.getString(R.string.goshare_select_paylink_invalid),
                                    context.getString(R.string.general_button_close), null);
                        }
                    }
                    mainActivity.setProgressVisible(false);
                } else {
                    mainActivity.setProgressVisible(true);
                }
                return;
            }
            case 1: {
                FeatureToggle featureToggle = (FeatureToggle) obj;
                MapFragment mapFragment = mainActivity.mapFragment;
                // A null toggle, a missing map or a finishing activity skips the whole update, and
                // the previous flag stays.
                if (mapFragment != null && featureToggle != null && !mainActivity.isFinishing()) {
                    mapFragment.featureEnabled = featureToggle.isEnabled();
                    // The flag is stored either way. The entry shows only for a logged-in user
                    // whose current scooter is available, and otherwise it is hidden even when the
                    // feature is enabled.
                    if (AppUtils.isLoggedIn(mapFragment.preferenceHelper) && mapFragment.rideSession.currentScooter.isAvailable()) {
                        mapFragment.showFeatureEntry(featureToggle.isEnabled());
                    } else {
                        mapFragment.showFeatureEntry(false);
                    }
                }
                return;
            }
            case 2: {
                MapFragment mapFragment = mainActivity.mapFragment;
                if (mapFragment != null) {
                    // The map's user info and then the activity's status are refreshed before the
                    // entries below read preference values.
                    mapFragment.refreshUserInfo();
                }
                mainActivity.refreshUserStatus();
                MapFragment current = mainActivity.mapFragment;
                if (current != null) {
                    // The promotion entry is either made visible (0) with its image loaded over a
                    // local placeholder, or removed (8).
                    if (current.preferenceHelper.promotionEnabled) {
                        current.promotionEntry.setVisibility(0);
                        Glide.with(MainApplication.context).asBitmap()
                                .load(current.preferenceHelper.promotionImageUrl)
                                .placeholder(R.drawable.promotion_entry)
                                .into((ImageView) current.promotionEntry);
                    } else {
                        current.promotionEntry.setVisibility(8);
                    }
                    MapFragment refreshed = mainActivity.mapFragment;
                    refreshed.rentalViewModel.canRent();
                    PreferenceHelper preferenceHelper = refreshed.preferenceHelper;
                    // The rental and riding entries follow the same login-and-availability gate as
                    // the feature entry.
                    if (AppUtils.isLoggedIn(preferenceHelper) && refreshed.rideSession.currentScooter.isAvailable()) {
                        refreshed.showRentalEntry(refreshed.rentalViewModel.canRent());
                        refreshed.showRidingEntry(refreshed.preferenceHelper.isRiding());
                    } else {
                        refreshed.showRentalEntry(false);
                        refreshed.showRidingEntry(false);
                    }
                    // Tracking prefers the stored riding scooter id. When the user is not riding,
                    // it falls back to the current ride's scooter id, and it tracks nothing if
                    // that id is null.
                    if (refreshed.preferenceHelper.isRiding()) {
                        refreshed.rideTracker.track(refreshed.preferenceHelper.ridingScooterId);
                    } else {
                        ScooterRide currentRide = refreshed.rentalViewModel.currentScooter;
                        if ((currentRide == null ? null : currentRide.getScooterId()) != null) {
                            refreshed.rideTracker.track(currentRide != null ? currentRide.getScooterId() : null);
                        }
                    }
                }
                return;
            }
            default: {
                DialogText appInfo = (DialogText) obj;
                if (!mainActivity.isFinishing()) {
                    if (appInfo != null) {
                        // Stop-service and force-update go to the dialog branch. Every other text
                        // ends with a call to migratePreferences.
                        if (!(appInfo instanceof StopServiceText) && !(appInfo instanceof ForceUpdateText)) {
                            if (appInfo instanceof MessageOnlyText) {
                                Logger2.log("get app info with error: " + ((MessageOnlyText) appInfo).value);
                                mainActivity.viewModel.migratePreferences();
                            } else if (appInfo instanceof EmptyDialogText) {
                                ChoiceDialog dialog = mainActivity.userStateHolder;
                                if (dialog != null) {
                                    dialog.dismiss();
                                    mainActivity.userStateHolder = null;
                                }
                                mainActivity.viewModel.migratePreferences();
                            } else {
                                Logger2.log("unrecognized appInfoEvent: " + appInfo);
                                mainActivity.viewModel.migratePreferences();
                            }
                        } else {
                            appInfo.getTitle(mainActivity);
                            appInfo.getMessage(mainActivity);
                            ChoiceDialog dialog = mainActivity.userStateHolder;
                            // When no dialog is held, a new one is built from this text's title,
                            // message and two button labels and stored in userStateHolder.
                            if (dialog == null) {
                                mainActivity.userStateHolder = AlertDialogs.showMessageDialog(mainActivity,
                                        appInfo.getTitle(mainActivity), appInfo.getMessage(mainActivity),
                                        appInfo.getPositiveButtonText(mainActivity), appInfo.getNegativeButtonText(mainActivity),
                                        false, new AppInfoDialogCallback(mainActivity, appInfo));
                            } else {
                                // Reuse the dialog already on screen
                                dialog.updateTitle(appInfo.getTitle(mainActivity));
                                // The reused dialog keeps its first AppInfoDialogCallback. For
                                // example, a force-update text that arrives while a stop-service
                                // dialog is open changes the labels, but confirming still closes
                                // the activity.
                                ChoiceDialog current = mainActivity.userStateHolder;
                                String message = appInfo.getMessage(mainActivity);
                                TextView messageView = current.messageView;
                                // If the dialog has no message view, only the title and the
                                // buttons change.
                                if (messageView != null) {
                                    messageView.setText(message);
                                }
                                mainActivity.userStateHolder.updatePositiveText(appInfo.getPositiveButtonText(mainActivity));
                                mainActivity.userStateHolder.updateNegativeText(appInfo.getNegativeButtonText(mainActivity));
                            }
                        }
                    } else {
                        // A null notice is handled like a non-blocking one, and start-up goes on.
                        mainActivity.viewModel.migratePreferences();
                    }
                }
                return;
            }
        }
    }
}
