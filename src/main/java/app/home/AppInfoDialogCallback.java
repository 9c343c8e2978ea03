/*
 * Reacts to the two buttons of the app-info dialog that MainEventObserver opens for a stop-service
 * or force-update notice. Confirm either closes the activity or sends the user to the store
 * listing. Cancel lets start-up go on through migratePreferences. Both paths clear
 * activity.userStateHolder, so the next notice builds a new dialog instead of updating this one.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.dialog2.AlertDialogs;
import dialogtext.DialogText;
import dialogtext.ForceUpdateText;
import dialogtext.StopServiceText;
import com.galmetia.goshare.ui.MainActivity;

public final class AppInfoDialogCallback implements AlertDialogs.ActionCallback {
    public final MainActivity activity;
    public final DialogText appInfo;

    public AppInfoDialogCallback(MainActivity activity, DialogText appInfo) {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onConfirm() {
        DialogText appInfo = this.appInfo;
        MainActivity activity = this.activity;
        // A stop-service notice closes the activity. Any text other than these two types only
        // clears the dialog reference.
        if (appInfo instanceof StopServiceText) {
            activity.finish();
        } else if (appInfo instanceof ForceUpdateText) {
            if (activity != null) {
                // Open the store page, falling back to the web listing
                String packageName = activity.getPackageName();
                // When no app handles the market: scheme, startActivity throws
                // ActivityNotFoundException, and the https listing for the same package name is
                // opened instead.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        }
        // This is cleared after each confirm, so MainEventObserver finds no dialog held and
        // creates a fresh one for the next notice.
        activity.userStateHolder = null;
    }

    @Override // app.dialog2.AlertDialogs.ActionCallback
    public final void onCancel() {
        MainActivity activity = this.activity;
        // On a stop-service cancel only the reference is cleared, and the activity stays open.
        activity.userStateHolder = null;
        if (this.appInfo instanceof ForceUpdateText) {
            // A skipped update lets start-up go on.
            activity.viewModel.migratePreferences();
        }
    }
}
